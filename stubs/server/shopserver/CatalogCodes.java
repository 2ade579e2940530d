package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Shop server: home page and catalogue codes. A003 grid, A004 banner, A007 top categories, A008
 * single ad, A011 sub-categories, A013 four images, A014 home sections with goods, A015 goods list
 * and search (sorted, paged), C009 favourite toggle.
 */
final class CatalogCodes {

    static final int PAGE_SIZE = 10;
    /** A014 carries at most 20 goods in a section (the app's item count). */
    private static final int SECTION_GOODS = 20;

    private CatalogCodes() {
    }

    static void register(ShopServer s) {
        s.on("A003", false, CatalogCodes::grid);
        s.on("A004", false, CatalogCodes::banner);
        s.on("A007", false, CatalogCodes::topCategories);
        s.on("A008", false, CatalogCodes::singleAd);
        s.on("A011", false, CatalogCodes::subCategories);
        s.on("A013", false, CatalogCodes::fourImages);
        s.on("A014", false, CatalogCodes::sections);
        s.on("A015", false, CatalogCodes::goodsList);
        s.on("C009", true, CatalogCodes::favourite);
    }

    /** An ad's type value; a web page path becomes its URL. */
    private static String value(Req r, State.Ad a) {
        return "web".equals(a.type) ? r.url(a.value) : a.value;
    }

    /** A003: up to 24 x (name 30, pic 200, type 20, type_value 200). */
    private static Wire.Reply grid(Req r) {
        Wire.Out out = new Wire.Out();
        for (State.Ad a : Wire.first(r.state.ads("grid"), 24)) {
            out.t(a.title, 30).t(r.url(a.image), 200).t(a.type, 20).t(value(r, a), 200);
        }
        return Wire.Reply.ok(out.end());
    }

    /** A004: up to 10 x (image 200, type 20, type_value 200). */
    private static Wire.Reply banner(Req r) {
        Wire.Out out = new Wire.Out();
        for (State.Ad a : Wire.first(r.state.ads("banner"), 10)) {
            out.t(r.url(a.image), 200).t(a.type, 20).t(value(r, a), 200);
        }
        return Wire.Reply.ok(out.end());
    }

    /** A008: display 1, image 200, type 20, type_value 200. */
    private static Wire.Reply singleAd(Req r) {
        List<State.Ad> ads = r.state.ads("single");
        if (ads.isEmpty()) {
            return Wire.Reply.noData("暂无广告");
        }
        State.Ad a = ads.get(0);
        return Wire.Reply.ok(new Wire.Out().a(a.display ? "1" : "0").t(r.url(a.image), 200).t(a.type, 20)
                .t(value(r, a), 200).end());
    }

    /** A013: up to 4 x (type 20, type_value 200, image 200). */
    private static Wire.Reply fourImages(Req r) {
        Wire.Out out = new Wire.Out();
        for (State.Ad a : Wire.first(r.state.ads("four"), 4)) {
            out.t(a.type, 20).t(value(r, a), 200).t(r.url(a.image), 200);
        }
        return Wire.Reply.ok(out.end());
    }

    /** A007: up to 30 x (cat_id 6, name 30). */
    private static Wire.Reply topCategories(Req r) {
        Wire.Out out = new Wire.Out();
        for (State.Category c : Wire.first(r.state.children(0), 30)) {
            out.n(c.id, 6).t(c.name, 30);
        }
        return Wire.Reply.ok(out.end());
    }

    /** A011: per second-level category: name 30, its children (cat_id 6, name 30, image 200), END_TAG. */
    private static Wire.Reply subCategories(Req r) {
        State.Category top = r.state.category(r.restInt());
        if (top == null) {
            return Wire.Reply.noData("没有该分类");
        }
        Wire.Out out = new Wire.Out();
        for (State.Category second : Wire.first(r.state.children(top.id), 15)) {
            out.t(second.name, 30);
            for (State.Category third : Wire.first(r.state.children(second.id), 30)) {
                out.n(third.id, 6).t(third.name, 30).t(r.url(third.image), 200);
            }
            out.end();
        }
        return Wire.Reply.ok(out);
    }

    /** A014: up to 5 sections: title 100, type 20, type_value 200, image 200, goods x 461, END_TAG. */
    private static Wire.Reply sections(Req r) {
        Wire.Out out = new Wire.Out();
        for (State.Ad a : Wire.first(r.state.ads("section"), 5)) {
            out.t(a.title, 100).t(a.type, 20).t(value(r, a), 200).t(r.url(a.image), 200);
            for (int id : Wire.first(a.goods, SECTION_GOODS)) {
                State.Goods g = r.state.goods(id);
                out.z(g.id, 10).t(g.name, 200).t(r.url(g.thumb()), 200).m(g.shopPrice, 15).a(g.openHaimi ? "1" : "0")
                        .n(g.haimiNum, 15).m(g.haimiPrice, 15).z(favourite(r, g) ? 1 : 0, 5);
            }
            out.end();
        }
        return Wire.Reply.ok(out);
    }

    /**
     * A015: catID 6, sort 15, order 4, page 6, keyword (100 bytes). Goods in the category or below
     * it and/or with the keyword in the name, sorted by sales, price or comments, 10 a page. Body:
     * total_page 6, then records of 476 (haimi count and price blank when haimi is off).
     */
    private static Wire.Reply goodsList(Req r) {
        int catId = r.nextInt(6);
        String sort = r.next(15);
        boolean asc = "asc".equals(r.next(4));
        int page = r.nextInt(6);
        String keyword = r.rest().toLowerCase(Locale.ROOT);
        List<State.Goods> found = new ArrayList<>();
        for (State.Goods g : r.state.goods) {
            if ((catId < 0 || r.state.within(g.catId, catId)) && g.name.toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(g);
            }
        }
        Comparator<State.Goods> by = sort.contains("price") ? Comparator.comparingDouble(g -> g.shopPrice)
                : sort.contains("comment") ? Comparator.comparingInt(g -> g.comments.size())
                : Comparator.comparingInt(g -> g.sales);
        found.sort((asc ? by : by.reversed()).thenComparingInt(g -> g.id));
        Wire.Out out = new Wire.Out().z(Wire.pages(found, PAGE_SIZE), 6);
        for (State.Goods g : Wire.page(found, page, PAGE_SIZE)) {
            out.n(g.id, 10).t(g.name, 200).t(r.url(g.thumb()), 200).z(g.sales, 10).z(g.comments.size(), 10)
                    .m(g.shopPrice, 15).a(g.openHaimi ? "1" : "0")
                    .t(g.openHaimi ? Wire.zero(g.haimiNum, 15) + Wire.money(g.haimiPrice, 15) : "", 30);
        }
        return Wire.Reply.ok(out.end());
    }

    /** C009: goods id (6 or 10 wide); the bare reply 1 = now a favourite, 0 = removed. */
    private static Wire.Reply favourite(Req r) {
        State.Goods g = r.state.goods(r.restInt());
        if (g == null) {
            return Wire.Reply.noData("商品不存在");
        }
        if (r.user.favourites.remove(g.id)) {
            return Wire.Reply.ok("0");
        }
        r.user.favourites.add(g.id);
        return Wire.Reply.ok("1");
    }

    static boolean favourite(Req r, State.Goods g) {
        return r.user != null && r.user.favourites.contains(g.id);
    }
}
