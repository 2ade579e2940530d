package shopserver;

import java.util.List;

/**
 * Shop server: the user's records and share content. U004 balance and spending records (the
 * paid orders), U005 haimi bill (the orders that used haimi, paged), U006 share content.
 */
final class RecordCodes {

    /** U004 carries at most 20 records. */
    private static final int ACCOUNT_RECORDS = 20;

    private RecordCodes() {
    }

    static void register(ShopServer s) {
        s.on("U004", true, RecordCodes::account);
        s.on("U005", true, RecordCodes::haimi);
        s.on("U006", true, RecordCodes::share);
    }

    /**
     * U004: no data. Body: balance 15, then the spending records, newest first, up to 20 x
     * (money 15, time 10, description 200): one per paid order, for the money it cost.
     */
    private static Wire.Reply account(Req r) {
        List<State.Order> list = OrderCodes.orders(r, o -> o.payStatus == 2);
        Wire.Out out = new Wire.Out().m(r.user.money, 15);
        for (State.Order o : Wire.first(list, ACCOUNT_RECORDS)) {
            StringBuilder names = new StringBuilder();
            for (State.OrderLine l : o.lines) {
                names.append(names.length() > 0 ? "、" : "").append(l.name);
            }
            out.m(o.reallyPrice(), 15).z(o.payTime, 10).t("订单" + o.sn + " " + names, 200);
        }
        return Wire.Reply.ok(out.end());
    }

    /**
     * U005: page 10. Body: total_page 3, haimi 10, then 10 a page, newest first, of the orders that
     * used haimi: order_id 10, order_status 1, shipping_status 1, pay_status 1, order_time 10,
     * goods_thumb 600 (comma-joined when gathered), goods_name 150, use_haimi 15, gather 1,
     * goods_count 2.
     */
    private static Wire.Reply haimi(Req r) {
        List<State.Order> list = OrderCodes.orders(r, o -> o.haimiPay > 0);
        Wire.Out out = new Wire.Out().z(Wire.pages(list, OrderCodes.PAGE_SIZE), 3).z(r.user.haimi, 10);
        for (State.Order o : Wire.page(list, r.restInt(), OrderCodes.PAGE_SIZE)) {
            out.n(o.id, 10).n(o.orderStatus, 1).n(o.shippingStatus, 1).n(o.payStatus, 1).z(o.time, 10)
                    .t(OrderCodes.thumbs(r, o, 600), 600).t(o.lines.get(0).name, 150).z(o.haimiPay, 15)
                    .a(OrderCodes.gather(o) ? "1" : "0").n(Math.min(99, OrderCodes.goodsCount(o)), 2);
        }
        return Wire.Reply.ok(out.end());
    }

    /** U006: no data. Body: title 200, footer image 150, image 150. */
    private static Wire.Reply share(Req r) {
        State.Share s = r.state.share;
        return Wire.Reply.ok(new Wire.Out().t(s.title, 200).t(r.url(s.footer), 150).t(r.url(s.image), 150).end());
    }
}
