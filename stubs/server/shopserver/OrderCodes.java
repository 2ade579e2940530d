package shopserver;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Shop server: order codes. U002 my orders by status, U008 order detail, U009 tracking, F003
 * confirm receipt, U010 comment image upload, U011 post a comment, U012 after-sale order list,
 * U013 after-sale request, U014 after-sale info of an order, U015 after-sale image upload.
 */
final class OrderCodes {

    static final int PAGE_SIZE = 10;
    /** U008 carries at most 20 goods, U014 at most 20, U014 at most 5 images. */
    private static final int DETAIL_GOODS = 20;
    private static final int AFTER_SALE_GOODS = 20;
    private static final int AFTER_SALE_IMAGES = 5;
    private static final DateTimeFormatter TRACK_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            .withZone(ZoneId.systemDefault());

    private OrderCodes() {
    }

    static void register(ShopServer s) {
        s.on("U002", true, OrderCodes::orders);
        s.on("U008", true, OrderCodes::detail);
        s.on("U009", true, OrderCodes::tracking);
        s.on("F003", true, OrderCodes::confirmReceipt);
        s.on("U010", true, OrderCodes::commentImage);
        s.on("U011", true, OrderCodes::comment);
        s.on("U012", true, OrderCodes::afterSaleOrders);
        s.on("U013", true, OrderCodes::applyAfterSale);
        s.on("U014", true, OrderCodes::afterSaleInfo);
        s.on("U015", true, OrderCodes::afterSaleImage);
    }

    private static boolean paid(State.Order o) {
        return o.payStatus == 2;
    }

    /** Status 1 to pay, 2 to receive, 3 received with goods left to comment, else all. */
    private static boolean hasStatus(State.Order o, String status) {
        switch (status) {
            case "1":
                return !paid(o) && o.orderStatus != 2 && o.orderStatus != 3;
            case "2":
                return paid(o) && o.shippingStatus != 2;
            case "3":
                return paid(o) && o.shippingStatus == 2 && o.lines.stream().anyMatch(l -> !l.commented);
            default:
                return true;
        }
    }

    /** The user's orders that pass, newest first. */
    static List<State.Order> orders(Req r, Predicate<State.Order> pass) {
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : r.user.orders) {
            if (pass.test(o)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong((State.Order o) -> o.time).thenComparingInt(o -> o.id).reversed());
        return list;
    }

    /** The thumbs of an order's goods, comma-joined, as many as fit the width. */
    static String thumbs(Req r, State.Order o, int width) {
        StringBuilder b = new StringBuilder();
        for (State.OrderLine l : o.lines) {
            String next = (b.length() > 0 ? "," : "") + r.url(l.thumb);
            if ((b + next).getBytes(StandardCharsets.UTF_8).length > width) {
                break;
            }
            b.append(next);
        }
        return b.toString();
    }

    static boolean gather(State.Order o) {
        return o.lines.size() > 1;
    }

    static int goodsCount(State.Order o) {
        int n = 0;
        for (State.OrderLine l : o.lines) {
            n += l.qty;
        }
        return n;
    }

    /**
     * U002: page 10 + status 1. Body: total_page 3, then 10 a page of (order_id 10, order_status 1,
     * shipping_status 1, pay_status 1, order_time 10, goods_thumb 600, goods_name 150, price 15,
     * haimi 15, gather 1, gather_count 2, pay_name 30).
     */
    private static Wire.Reply orders(Req r) {
        int page = r.nextInt(10);
        String status = r.rest();
        List<State.Order> list = orders(r, o -> hasStatus(o, status));
        Wire.Out out = new Wire.Out().z(Wire.pages(list, PAGE_SIZE), 3);
        for (State.Order o : Wire.page(list, page, PAGE_SIZE)) {
            State.PayMode pay = r.state.payMode(o.payId);
            out.z(o.id, 10).n(o.orderStatus, 1).n(o.shippingStatus, 1).n(o.payStatus, 1).z(o.time, 10)
                    .t(thumbs(r, o, 600), 600).t(o.lines.get(0).name, 150).m(o.reallyPrice(), 15).z(o.haimiPay, 15)
                    .a(gather(o) ? "1" : "0").z(Math.min(99, goodsCount(o)), 2).t(pay == null ? "" : pay.name, 30);
        }
        return Wire.Reply.ok(out.end());
    }

    /**
     * U008: the order id. Body: goods (20 x 531: name 150, price 15, open_haimi 1, haimi_price 15,
     * haimi_num 15, thumb 120, attr 200, number 5, goods_id 10) in 10620, goods_count 10, the three
     * statuses, consignee 30, mobile 11, region names 150, street 300, order_sn 20, order_time 10,
     * shipping name 30 and sn 30, pay code 30 (the app pays with it), pay_time 10, goods total,
     * haimi, shipping fee, discount and money paid, 15 each.
     */
    private static Wire.Reply detail(Req r) {
        State.Order o = r.user.order(r.restInt());
        if (o == null) {
            return Wire.Reply.noData("订单不存在");
        }
        Wire.Out goods = new Wire.Out();
        for (State.OrderLine l : Wire.first(o.lines, DETAIL_GOODS)) {
            goods.t(l.name, 150).m(l.price, 15).a(l.openHaimi ? "1" : "0").m(l.haimiPrice, 15).z(l.haimiNum, 15)
                    .t(r.url(l.thumb), 120).t(l.attrText, 200).z(l.qty, 5).z(l.goodsId, 10);
        }
        State.PayMode pay = r.state.payMode(o.payId);
        return Wire.Reply.ok(new Wire.Out().block(goods, 10620).z(goodsCount(o), 10).n(o.orderStatus, 1)
                .n(o.shippingStatus, 1).n(o.payStatus, 1).t(o.consignee, 30).a(Wire.zero(o.mobile, 11))
                .t(r.state.regionNames(o.province, o.city, o.district), 150).t(o.street, 300).a(Wire.zero(o.sn, 20))
                .z(o.time, 10).t(o.shippingName, 30).t(o.shippingSn, 30).t(pay == null ? "" : pay.code, 30)
                .z(o.payTime, 10).m(o.goodsTotal(), 15).z(o.haimiPay, 15).m(o.shippingFee, 15).m(o.discount, 15)
                .m(o.reallyPrice(), 15).end());
    }

    /**
     * U009: order id 15. Body: shipping name 30, shipping sn 30, then the newest 20 tracking
     * entries, newest first (content 200, time 20), in 4400.
     */
    private static Wire.Reply tracking(Req r) {
        State.Order o = r.user.order(r.restInt());
        if (o == null) {
            return Wire.Reply.noData("订单不存在");
        }
        Wire.Out steps = new Wire.Out();
        for (int i = o.tracks.size() - 1; i >= Math.max(0, o.tracks.size() - 20); i--) {
            State.Track t = o.tracks.get(i);
            steps.t(t.content, 200).t(TRACK_TIME.format(Instant.ofEpochSecond(t.time)), 20);
        }
        return Wire.Reply.ok(new Wire.Out().t(o.shippingName, 30).t(o.shippingSn, 30).block(steps, 4400).end());
    }

    /** F003: order id 10; a shipped order becomes received. */
    private static Wire.Reply confirmReceipt(Req r) {
        State.Order o = r.user.order(r.restInt());
        if (o == null) {
            return Wire.Reply.noData("订单不存在");
        }
        if (o.shippingStatus == 2) {
            return Wire.Reply.refuse("订单已确认收货");
        }
        if (!paid(o) || o.shippingStatus != 1) {
            return Wire.Reply.refuse("订单尚未发货");
        }
        o.shippingStatus = 2;
        return Wire.Reply.done("确认收货成功");
    }

    /** U010: goods id 10 + the image; kept for the user's next comment on the goods. Body: its URL. */
    private static Wire.Reply commentImage(Req r) {
        State.Goods g = r.state.goods(r.restInt());
        if (g == null) {
            return Wire.Reply.noData("商品不存在");
        }
        String path = r.store("comment");
        if (path == null) {
            return Wire.Reply.refuse("没有收到图片");
        }
        r.user.commentImages.computeIfAbsent(g.id, k -> new ArrayList<>()).add(path);
        return Wire.Reply.ok(r.url(path)).say("上传成功");
    }

    /**
     * U011: goods id 10 + rank 1 + content. The comment goes on the goods, with the images uploaded
     * for it, and marks the user's received, not yet commented order line of the goods.
     */
    private static Wire.Reply comment(Req r) {
        State.Goods g = r.state.goods(r.nextInt(10));
        int rank = Math.max(0, Math.min(5, r.nextInt(1)));
        String content = r.rest();
        State.OrderLine line = null;
        boolean received = false;
        for (State.Order o : orders(r, o -> paid(o) && o.shippingStatus == 2)) {
            for (State.OrderLine l : o.lines) {
                if (g != null && l.goodsId == g.id) {
                    received = true;
                    line = line == null && !l.commented ? l : line;
                }
            }
        }
        if (line == null) {
            return Wire.Reply.refuse(received ? "该商品已评价" : "没有可评价的订单");
        }
        if (content.isEmpty()) {
            return Wire.Reply.refuse("请填写评价内容");
        }
        State.Comment c = new State.Comment();
        c.userName = r.user.nickname;
        c.headImage = r.user.avatar;
        c.rank = rank;
        c.content = content;
        List<String> images = r.user.commentImages.remove(g.id);
        if (images != null) {
            c.images.addAll(images);
        }
        c.time = System.currentTimeMillis() / 1000;
        g.comments.add(c);
        line.commented = true;
        return Wire.Reply.done("评论成功");
    }

    private static boolean afterSaleAllowed(State.Order o) {
        return paid(o) && o.shippingStatus >= 1;
    }

    /**
     * U012: page 10. Body: total_page 3, then 10 a page of (order_id 10, order_sn 15, order_time
     * 10, goods_thumb 600, goods_name 150, gather 1): shipped orders and those with a request.
     */
    private static Wire.Reply afterSaleOrders(Req r) {
        List<State.Order> list = orders(r, o -> afterSaleAllowed(o) || o.afterSale != null);
        Wire.Out out = new Wire.Out().z(Wire.pages(list, PAGE_SIZE), 3);
        for (State.Order o : Wire.page(list, r.restInt(), PAGE_SIZE)) {
            out.z(o.id, 10).a(Wire.zero(o.sn, 15)).z(o.time, 10).t(thumbs(r, o, 600), 600).t(o.lines.get(0).name, 150)
                    .a(gather(o) ? "1" : "0");
        }
        return Wire.Reply.ok(out.end());
    }

    /** U013: order id 10 + "goodsId|type,..." 100 + reason; the request, with the images uploaded for it. */
    private static Wire.Reply applyAfterSale(Req r) {
        State.Order o = r.user.order(r.nextInt(10));
        String goods = r.next(100);
        String reason = r.rest();
        if (o == null) {
            return Wire.Reply.noData("订单不存在");
        }
        if (o.afterSale != null) {
            return Wire.Reply.refuse("该订单已申请售后");
        }
        if (!afterSaleAllowed(o)) {
            return Wire.Reply.refuse("该订单不能申请售后");
        }
        if (reason.isEmpty()) {
            return Wire.Reply.refuse("请填写售后原因");
        }
        State.AfterSale a = new State.AfterSale();
        for (String pair : goods.split(",")) {
            String[] f = pair.split("\\|");
            int id = Req.toInt(f[0]);
            if (f.length != 2 || o.lines.stream().noneMatch(l -> l.goodsId == id)) {
                return Wire.Reply.refuse("商品不在该订单中");
            }
            a.goods.put(id, Req.toInt(f[1]));
        }
        a.reason = reason;
        List<String> images = r.user.afterSaleImages.remove(o.id);
        if (images != null) {
            a.images.addAll(images);
        }
        o.afterSale = a;
        return Wire.Reply.done("提交成功");
    }

    /** An image URL filled to the width with a fragment: the app keeps only whole-width entries. */
    private static String fill(String url, int width) {
        StringBuilder b = new StringBuilder(url).append('#');
        while (b.length() < width) {
            b.append('0');
        }
        return b.toString();
    }

    /**
     * U014: order id 10. Body: back_status 1 (0 = no request), goods (20 x 961: goods_id 10, thumb
     * 600, name 150, attr 200, back_type 1 with 2 = none chosen) in 19220, reason 600, images 5 x 200.
     */
    private static Wire.Reply afterSaleInfo(Req r) {
        State.Order o = r.user.order(r.restInt());
        if (o == null) {
            return Wire.Reply.noData("订单不存在");
        }
        State.AfterSale a = o.afterSale;
        Wire.Out goods = new Wire.Out();
        for (State.OrderLine l : Wire.first(o.lines, AFTER_SALE_GOODS)) {
            int type = a == null ? 2 : a.goods.getOrDefault(l.goodsId, 2);
            goods.z(l.goodsId, 10).t(r.url(l.thumb), 600).t(l.name, 150).t(l.attrText, 200).n(type, 1);
        }
        Wire.Out images = new Wire.Out();
        for (String image : a == null ? new ArrayList<String>() : a.images) {
            images.t(fill(r.url(image), 200), 200);
        }
        return Wire.Reply.ok(new Wire.Out().n(a == null ? 0 : a.status, 1).block(goods, AFTER_SALE_GOODS * 961)
                .t(a == null ? "" : a.reason, 600).block(images, 1000).end());
    }

    /** U015: order id 10 + the image; kept for the order's after-sale request. Body: its URL. */
    private static Wire.Reply afterSaleImage(Req r) {
        State.Order o = r.user.order(r.restInt());
        if (o == null) {
            return Wire.Reply.noData("订单不存在");
        }
        if (o.afterSale != null) {
            return Wire.Reply.refuse("该订单已申请售后");
        }
        List<String> images = r.user.afterSaleImages.computeIfAbsent(o.id, k -> new ArrayList<>());
        if (images.size() >= AFTER_SALE_IMAGES) {
            return Wire.Reply.refuse("最多上传" + AFTER_SALE_IMAGES + "张图片");
        }
        String path = r.store("aftersale");
        if (path == null) {
            return Wire.Reply.refuse("没有收到图片");
        }
        images.add(path);
        return Wire.Reply.ok(r.url(path)).say("上传成功");
    }
}
