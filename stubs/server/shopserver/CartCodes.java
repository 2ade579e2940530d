package shopserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shop server: cart, checkout and payment codes. C002 cart list, C003 delete a row, C010 edit a
 * row, C011 buy-now preview, F001 preview of chosen cart rows, F002 place the order, P001 a Ping++
 * charge of an unpaid order, P002 the pay modes. One haimi counts as one yuan: a goods that opens
 * haimi is paid with haimiNum haimi (as far as the balance goes) plus the rest in money.
 */
final class CartCodes {

    static final int PAGE_SIZE = 20;
    /** The app checks out at most 20 rows, and the preview's goods block holds 20. */
    private static final int MAX_ROWS = 20;
    private static final int MAX_PAY_MODES = 10;
    /** Orders whose goods cost less than this pay the flat freight. */
    private static final double FREE_SHIPPING = 199;
    private static final double FREIGHT = 10;

    private CartCodes() {
    }

    static void register(ShopServer s) {
        s.on("C002", false, CartCodes::list);
        s.on("C003", true, CartCodes::delete);
        s.on("C010", true, CartCodes::edit);
        s.on("C011", true, CartCodes::buyNow);
        s.on("F001", true, CartCodes::preview);
        s.on("F002", true, CartCodes::placeOrder);
        s.on("P001", true, CartCodes::charge);
        s.on("P002", false, CartCodes::payModes);
    }

    /**
     * C002: page 3. Newest rows first, 20 a page; an anonymous user gets an empty list. Body:
     * total_page 3, then records of 492.
     */
    private static Wire.Reply list(Req r) {
        List<State.CartRow> rows = new ArrayList<>();
        for (State.CartRow c : r.user == null ? Collections.<State.CartRow>emptyList() : r.user.cart) {
            if (!c.hidden) {
                rows.add(0, c);
            }
        }
        Wire.Out out = new Wire.Out().z(Wire.pages(rows, PAGE_SIZE), 3);
        for (State.CartRow c : Wire.page(rows, r.restInt(), PAGE_SIZE)) {
            State.Goods g = r.state.goods(c.goodsId);
            double extra = g.surcharge(c.attrIds);
            out.z(c.id, 10).t(g.name, 150).t(c.attrIds, 60).m(g.shopPrice + extra, 15).a(g.openHaimi ? "1" : "0")
                    .z(g.haimiNum, 15).t(r.url(g.thumb()), 120).t(g.attrText(c.attrIds), 90).n(g.id, 10).n(c.qty, 6)
                    .m(haimiPrice(g, extra), 15);
        }
        return Wire.Reply.ok(out.end());
    }

    /** C003: cart id 10. */
    private static Wire.Reply delete(Req r) {
        State.CartRow c = r.user.cartRow(r.restInt());
        if (c == null) {
            return Wire.Reply.refuse("购物车中没有该商品");
        }
        r.user.cart.remove(c);
        return Wire.Reply.done("删除成功");
    }

    /** C010: cart id 10, goods id 10, attribute value ids 100, number 10. */
    private static Wire.Reply edit(Req r) {
        State.CartRow c = r.user.cartRow(r.nextInt(10));
        int goodsId = r.nextInt(10);
        String attrIds = r.next(100);
        int qty = r.restInt();
        if (c == null || c.goodsId != goodsId) {
            return Wire.Reply.refuse("购物车中没有该商品");
        }
        String why = unbuyable(r.state.goods(goodsId), attrIds, qty);
        if (why != null) {
            return Wire.Reply.refuse(why);
        }
        c.attrIds = attrIds;
        c.qty = qty;
        return Wire.Reply.done("修改成功");
    }

    /** C011: goods id 10, attribute value ids 100, number 10; a hidden row, previewed with its id last. */
    private static Wire.Reply buyNow(Req r) {
        State.Goods g = r.state.goods(r.nextInt(10));
        String attrIds = r.next(100);
        int qty = r.restInt();
        String why = unbuyable(g, attrIds, qty);
        if (why != null) {
            return Wire.Reply.refuse(why);
        }
        State.CartRow c = new State.CartRow();
        c.id = r.state.newId();
        c.goodsId = g.id;
        c.attrIds = attrIds;
        c.qty = qty;
        c.hidden = true;
        r.user.cart.add(c);
        return Wire.Reply.ok(preview(r, Collections.singletonList(c)).z(c.id, 10).end());
    }

    /** F001: cart ids joined by "," (60 or more). */
    private static Wire.Reply preview(Req r) {
        List<State.CartRow> rows = rows(r.user, r.rest());
        if (rows == null) {
            return Wire.Reply.refuse("购物车中没有该商品");
        }
        return Wire.Reply.ok(preview(r, rows).end());
    }

    /**
     * The checkout preview (fields at full width): default address (id 10, consignee 30, mobile
     * 11, regions 150, street 300), pay modes 10 x 65, haimi balance 15, goods 20 x 521, goods
     * count 10, haimi to spend 15, freight 15, total 15 (money when haimi is spent), discount 15,
     * really price 15.
     */
    private static Wire.Out preview(Req r, List<State.CartRow> rows) {
        State.User u = r.user;
        State.Address a = u.defaultAddress();
        Wire.Out out = new Wire.Out();
        if (a == null) {
            out.z(0, 10).t("", 30).z(0, 11).t("", 150).t("", 300);
        } else {
            out.z(a.id, 10).t(a.consignee, 30).a(Wire.zero(a.mobile, 11))
                    .t(r.state.regionNames(a.province, a.city, a.district), 150).t(a.street, 300);
        }
        Wire.Out goods = new Wire.Out();
        for (State.CartRow c : rows) {
            State.Goods g = r.state.goods(c.goodsId);
            double extra = g.surcharge(c.attrIds);
            goods.t(g.name, 150).m(g.shopPrice + extra, 15).a(g.openHaimi ? "1" : "0").m(haimiPrice(g, extra), 15)
                    .z(g.haimiNum, 15).t(r.url(g.thumb()), 120).t(g.attrText(c.attrIds), 200).z(c.qty, 5);
        }
        Bill b = new Bill(r.state, u, rows);
        return out.block(modes(r.state), 650).z(u.haimi, 15).block(goods, 10420).z(b.count, 10).z(b.haimi, 15)
                .m(b.shipping, 15).m(b.goods - b.haimi, 15).m(0, 15).m(b.goods - b.haimi + b.shipping, 15);
    }

    /**
     * F002: cart ids (60 or more), address id 10, pay id 10, use haimi 1 (0 = no). Makes an
     * unpaid order of the rows and removes them, spends the haimi; the bare order id.
     */
    private static Wire.Reply placeOrder(Req r) {
        String data = r.rest();
        int tail = data.length() - 21;
        List<State.CartRow> rows = tail < 0 ? null : rows(r.user, data.substring(0, tail));
        State.Address a = tail < 0 ? null : r.user.address(Req.toInt(data.substring(tail, tail + 10)));
        State.PayMode mode = tail < 0 ? null : r.state.payMode(Req.toInt(data.substring(tail + 10, tail + 20)));
        if (rows == null) {
            return Wire.Reply.refuse("购物车中没有该商品");
        }
        if (a == null) {
            return Wire.Reply.refuse("请选择收货地址");
        }
        if (mode == null) {
            return Wire.Reply.refuse("请选择支付方式");
        }
        for (State.CartRow c : rows) {
            String why = unbuyable(r.state.goods(c.goodsId), c.attrIds, c.qty);
            if (why != null) {
                return Wire.Reply.refuse(why);
            }
        }
        State.User u = r.user;
        Bill b = new Bill(r.state, u, rows);
        State.Order o = new State.Order();
        o.id = r.state.newId();
        o.time = System.currentTimeMillis() / 1000;
        o.sn = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(o.time * 1000)) + Wire.zero(o.id, 6);
        o.orderStatus = 1;
        o.payId = mode.id;
        o.shipTo(a);
        o.shippingFee = b.shipping;
        o.haimiPay = data.endsWith("0") ? 0 : b.haimi;
        for (State.CartRow c : rows) {
            State.Goods g = r.state.goods(c.goodsId);
            State.Product p = g.product(c.attrIds);
            if (p != null) {
                p.stock -= c.qty;
            }
            o.lines.add(g.line(c.attrIds, c.qty));
        }
        u.orders.add(o);
        u.cart.removeAll(rows);
        if (o.haimiPay > 0) {
            u.haimi -= o.haimiPay;
        }
        return Wire.Reply.ok(String.valueOf(o.id));
    }

    /**
     * P001: channel 20, amount 15, order id 15. The Ping++ charge (JSON) of the user's unpaid
     * order for the amount it owes; the channel becomes the order's pay mode.
     */
    private static Wire.Reply charge(Req r) {
        String channel = r.next(20);
        r.next(15);
        State.Order o = r.user.order(r.restInt());
        State.PayMode mode = null;
        for (State.PayMode p : r.state.payModes) {
            if (p.code.equals(channel)) {
                mode = p;
            }
        }
        if (o == null || o.orderStatus == 2) {
            return Wire.Reply.refuse("订单不存在或已取消");
        }
        if (o.payStatus == 2) {
            return Wire.Reply.refuse("订单已支付");
        }
        if (mode == null) {
            return Wire.Reply.refuse("不支持的支付方式");
        }
        o.payId = mode.id;
        String subject = o.lines.get(0).name.replace("\\", "\\\\").replace("\"", "\\\"") + (o.lines.size() > 1 ? "等" : "");
        // The charge is built locally rather than created through Ping++. Its livemode and paid
        // fields are fixed at false, and its credential holds only an empty object under the
        // channel's key. A charge created by Ping++ instead carries the channel's payment
        // parameters in that credential for the client to pay with.
        o.charge = String.format(Locale.ROOT, "{\"id\":\"ch_%s\",\"object\":\"charge\",\"created\":%d,"
                        + "\"livemode\":false,\"paid\":false,\"channel\":\"%s\",\"order_no\":\"%s\",\"amount\":%d,"
                        + "\"currency\":\"cny\",\"subject\":\"%s\",\"body\":\"订单%s\",\"credential\":{\"object\":\"credential\",\"%s\":{}}}",
                Wire.randomKey(24), System.currentTimeMillis() / 1000, channel, o.sn, Math.round(o.reallyPrice() * 100),
                subject, o.sn, channel);
        return Wire.Reply.ok(o.charge);
    }

    /** P002: the pay modes, records of 65 (id 10, name 30, fee 15, pay code 10). */
    private static Wire.Reply payModes(Req r) {
        return Wire.Reply.ok(modes(r.state).end());
    }

    private static Wire.Out modes(State state) {
        Wire.Out out = new Wire.Out();
        for (State.PayMode p : Wire.first(state.payModes, MAX_PAY_MODES)) {
            out.z(p.id, 10).t(p.name, 30).m(p.fee, 15).t(p.code, 10);
        }
        return out;
    }

    /** The user's rows of comma-joined cart ids; null if one is not there, none or too many are given. */
    private static List<State.CartRow> rows(State.User u, String ids) {
        List<State.CartRow> rows = new ArrayList<>();
        for (String id : ids.trim().split(",")) {
            State.CartRow c = u.cartRow(Req.toInt(id));
            if (c == null || rows.contains(c)) {
                return null;
            }
            rows.add(c);
        }
        return rows.size() > MAX_ROWS ? null : rows;
    }

    /** Why the goods can't be bought so, or null. */
    private static String unbuyable(State.Goods g, String attrIds, int qty) {
        State.Product p = g == null ? null : g.product(attrIds);
        if (g == null) {
            return "商品不存在";
        }
        if (qty < 1) {
            return "请选择购买数量";
        }
        if (p == null && !g.products.isEmpty()) {
            return "请选择商品规格";
        }
        return p != null && p.stock < qty ? "库存不足" : null;
    }

    /** The money part of the haimi price with the attributes' surcharge; 0 where the goods opens no haimi. */
    private static double haimiPrice(State.Goods g, double surcharge) {
        return g.openHaimi ? g.haimiPrice + surcharge : 0;
    }

    /** The money of cart rows: pieces, goods at shop prices, haimi to spend, freight. */
    private static final class Bill {
        int count;
        double goods;
        int haimi;
        double shipping;

        Bill(State state, State.User u, List<State.CartRow> rows) {
            int wanted = 0;
            for (State.CartRow c : rows) {
                State.Goods g = state.goods(c.goodsId);
                count += c.qty;
                goods += (g.shopPrice + g.surcharge(c.attrIds)) * c.qty;
                wanted += g.openHaimi ? g.haimiNum * c.qty : 0;
            }
            haimi = Math.min(wanted, u.haimi);
            shipping = goods < FREE_SHIPPING ? FREIGHT : 0;
        }
    }
}
