package shopserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop server: goods detail codes. A016 detail HTML, A017 gallery, A018 goods info, A019 comments
 * (paged), A020 attribute groups, A021 products (stock and surcharge per value combination), C001
 * add to cart, U003 my favourites (paged).
 */
final class GoodsCodes {

    /** A019 pages hold 10 comments (the app counts pages as total / 10). */
    private static final int COMMENT_PAGE = 10;
    /** U003 pages hold 20 goods (the app's item count). */
    private static final int FAVOURITE_PAGE = 20;

    private GoodsCodes() {
    }

    static void register(ShopServer s) {
        s.on("A016", false, GoodsCodes::detail);
        s.on("A017", false, GoodsCodes::gallery);
        s.on("A018", false, GoodsCodes::info);
        s.on("A019", false, GoodsCodes::comments);
        s.on("A020", false, GoodsCodes::attrs);
        s.on("A021", false, GoodsCodes::products);
        s.on("C001", true, GoodsCodes::addToCart);
        s.on("U003", true, GoodsCodes::favourites);
    }

    private static Wire.Reply noGoods() {
        return Wire.Reply.noData("商品不存在");
    }

    /** A016: goods_id 10; the bare detail HTML with absolute image URLs. */
    private static Wire.Reply detail(Req r) {
        State.Goods g = r.state.goods(r.nextInt(10));
        return g == null ? noGoods() : Wire.Reply.ok(g.detail.replace("{base}", r.base));
    }

    /** A017: goods_id 10; up to 10 x url 200. */
    private static Wire.Reply gallery(Req r) {
        State.Goods g = r.state.goods(r.nextInt(10));
        if (g == null) {
            return noGoods();
        }
        Wire.Out out = new Wire.Out();
        for (String image : Wire.first(g.gallery, 10)) {
            out.t(r.url(image), 200);
        }
        return Wire.Reply.ok(out.end());
    }

    /** A018: goods_id 10; name 300, shop price 15, market price 15, open_haimi 1, haimi 15, haimi price 15, mysc 1. */
    private static Wire.Reply info(Req r) {
        State.Goods g = r.state.goods(r.nextInt(10));
        if (g == null) {
            return noGoods();
        }
        return Wire.Reply.ok(new Wire.Out().t(g.name, 300).m(g.shopPrice, 15).m(g.marketPrice, 15)
                .a(g.openHaimi ? "1" : "0").z(g.haimiNum, 15).m(g.haimiPrice, 15)
                .a(CatalogCodes.favourite(r, g) ? "1" : "0").end());
    }

    /**
     * A019: goods_id 10, page 10. Header: total 10 and favourable rate 10 (per cent of ranks 4-5),
     * then up to 10 x (head 200, name 30, rank 1, content 600, images 600), newest first.
     */
    private static Wire.Reply comments(Req r) {
        State.Goods g = r.state.goods(r.nextInt(10));
        if (g == null) {
            return noGoods();
        }
        int page = r.nextInt(10);
        List<State.Comment> list = new ArrayList<>(g.comments);
        list.sort((a, b) -> Long.compare(b.time, a.time));
        int good = 0;
        for (State.Comment c : list) {
            good += c.rank >= 4 ? 1 : 0;
        }
        int rate = list.isEmpty() ? 100 : Math.round(good * 100f / list.size());
        Wire.Out out = new Wire.Out().n(list.size(), 10).n(rate, 10);
        for (State.Comment c : Wire.page(list, page, COMMENT_PAGE)) {
            List<String> images = new ArrayList<>();
            for (String image : c.images) {
                images.add(r.url(image));
            }
            out.t(r.url(c.headImage), 200).t(c.userName, 30).n(c.rank, 1).t(c.content, 600).t(String.join(",", images), 600);
        }
        return Wire.Reply.ok(out.end());
    }

    /** A020: goods_id 10; per group: name 30, values (id 10, name 50, image 200), END_TAG. 4001 without attributes. */
    private static Wire.Reply attrs(Req r) {
        State.Goods g = r.state.goods(r.nextInt(10));
        if (g == null) {
            return noGoods();
        }
        if (g.attrs.isEmpty()) {
            return Wire.Reply.noData("该商品没有属性");
        }
        Wire.Out out = new Wire.Out();
        for (String group : Wire.first(g.groups(), 10)) {
            out.t(group, 30);
            int n = 0;
            for (State.AttrValue v : g.attrs) {
                if (v.group.equals(group) && n++ < 10) {
                    out.n(v.id, 10).t(v.name, 50).t(r.url(v.image), 200);
                }
            }
            out.end();
        }
        return Wire.Reply.ok(out);
    }

    /**
     * A021: goods_id 10; up to 100 x (attr ids 100, stock 10, surcharge 10), the combination of
     * each group's first value first (the dialog's default). 4001 without products.
     */
    private static Wire.Reply products(Req r) {
        State.Goods g = r.state.goods(r.nextInt(10));
        if (g == null) {
            return noGoods();
        }
        if (g.products.isEmpty()) {
            return Wire.Reply.noData("该商品没有库存信息");
        }
        List<String> firstIds = new ArrayList<>();
        for (String group : g.groups()) {
            for (State.AttrValue v : g.attrs) {
                if (v.group.equals(group)) {
                    firstIds.add(String.valueOf(v.id));
                    break;
                }
            }
        }
        List<State.Product> list = new ArrayList<>(g.products);
        State.Product preset = g.product(String.join(",", firstIds));
        if (preset != null) {
            list.remove(preset);
            list.add(0, preset);
        }
        Wire.Out out = new Wire.Out();
        for (State.Product p : Wire.first(list, 100)) {
            out.t(p.attrIds, 100).z(p.stock, 10).m(p.price, 10);
        }
        return Wire.Reply.ok(out.end());
    }

    /**
     * C001: goods_id 10, spec ids 100 (comma ids, blank without attributes), number 10. Adds to
     * the row of the same goods and specs, within the product's stock; the body is the cart id.
     */
    private static Wire.Reply addToCart(Req r) {
        State.Goods g = r.state.goods(r.nextInt(10));
        String attrIds = r.next(100);
        int qty = r.nextInt(10);
        if (g == null) {
            return noGoods();
        }
        State.Product p = g.product(attrIds);
        if (p == null && !g.products.isEmpty()) {
            return Wire.Reply.refuse("请选择商品属性");
        }
        if (qty < 1) {
            return Wire.Reply.refuse("请选择购买数量");
        }
        State.CartRow row = null;
        for (State.CartRow c : r.user.cart) {
            if (!c.hidden && c.goodsId == g.id && c.attrIds.equals(attrIds)) {
                row = c;
            }
        }
        int total = qty + (row == null ? 0 : row.qty);
        if (p != null && total > p.stock) {
            return Wire.Reply.refuse("库存不足");
        }
        if (row == null) {
            row = new State.CartRow();
            row.id = r.state.newId();
            row.goodsId = g.id;
            row.attrIds = attrIds;
            r.user.cart.add(row);
        }
        row.qty = total;
        return Wire.Reply.ok(String.valueOf(row.id));
    }

    /**
     * U003: page 10; total_page 3, then up to 20 x (goods_id 10, thumb 120, name 150, price 15,
     * haimi price 15, open_haimi 1, mysc 1), the latest favourite first.
     */
    private static Wire.Reply favourites(Req r) {
        List<State.Goods> list = new ArrayList<>();
        for (int id : r.user.favourites) {
            State.Goods g = r.state.goods(id);
            if (g != null) {
                list.add(0, g);
            }
        }
        Wire.Out out = new Wire.Out().z(Wire.pages(list, FAVOURITE_PAGE), 3);
        for (State.Goods g : Wire.page(list, r.restInt(), FAVOURITE_PAGE)) {
            out.z(g.id, 10).t(r.url(g.thumb()), 120).t(g.name, 150).m(g.shopPrice, 15).m(g.haimiPrice, 15)
                    .a(g.openHaimi ? "1" : "0").a("1");
        }
        return Wire.Reply.ok(out.end());
    }
}
