package shopserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shop server: fills a {@link State} from the plain seed file stubs/server/seed.txt (one record a
 * line, fields split by "|", lists by ","; the file's head describes each kind) and names regions
 * from the app's src/main/assets/province.json.
 */
final class Seed {

    private static final Pattern REGION = Pattern.compile(
            "\"region_id\"\\s*:\\s*\"(\\d+)\"\\s*,\\s*\"region_name\"\\s*:\\s*\"([^\"]*)\"");

    private Seed() {
    }

    static State load() {
        State s = new State();
        Matcher m = REGION.matcher(read("src/main/assets/province.json"));
        while (m.find()) {
            s.regions.put(Integer.parseInt(m.group(1)), m.group(2));
        }
        Map<Integer, State.Order> orders = new HashMap<>();
        for (String line : read("stubs/server/seed.txt").split("\n")) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                add(s, orders, line.split("\\|", -1));
            } catch (RuntimeException e) {
                throw new IllegalStateException("seed line: " + line, e);
            }
        }
        return s;
    }

    private static void add(State s, Map<Integer, State.Order> orders, String[] f) {
        switch (f[0]) {
            case "user": {
                State.User u = new State.User();
                u.id = i(f[1]);
                u.phone = f[2];
                u.password = Wire.md5(f[3]);
                u.nickname = f[4];
                u.sex = f[5];
                u.birthday = f[6];
                u.avatar = image(f[7]);
                u.money = d(f[8]);
                u.frozenMoney = d(f[9]);
                u.haimi = i(f[10]);
                s.users.add(u);
                break;
            }
            case "cat": {
                State.Category c = new State.Category();
                c.id = i(f[1]);
                c.parentId = i(f[2]);
                c.name = f[3];
                c.image = image(f[4].isEmpty() ? "c" + c.id : f[4]);
                s.categories.add(c);
                break;
            }
            case "goods": {
                State.Goods g = new State.Goods();
                g.id = i(f[1]);
                g.catId = i(f[2]);
                g.name = f[3];
                g.shopPrice = d(f[4]);
                g.marketPrice = d(f[5]);
                g.openHaimi = "1".equals(f[6]);
                g.haimiNum = i(f[7]);
                g.haimiPrice = d(f[8]);
                g.sales = i(f[9]);
                for (String img : (f[10].isEmpty() ? "g" + g.id : f[10]).split(",")) {
                    g.gallery.add(image(img));
                }
                StringBuilder html = new StringBuilder("<h3>" + g.name + "</h3>");
                if (f.length > 11 && !f[11].isEmpty()) {
                    html.append(f[11]);
                }
                for (String img : g.gallery) {
                    html.append("<img src=\"{base}").append(img).append("\" style=\"width:100%\">");
                }
                g.detail = html.toString();
                s.goods.add(g);
                break;
            }
            case "attr": {
                State.AttrValue v = new State.AttrValue();
                v.id = i(f[2]);
                v.group = f[3];
                v.name = f[4];
                v.image = image(f[5].isEmpty() ? "v" + v.id : f[5]);
                s.goods(i(f[1])).attrs.add(v);
                break;
            }
            case "product": {
                State.Product p = new State.Product();
                p.attrIds = f[2];
                p.stock = i(f[3]);
                p.price = d(f[4]);
                s.goods(i(f[1])).products.add(p);
                break;
            }
            case "comment": {
                State.Comment c = new State.Comment();
                c.userName = f[2];
                c.headImage = image(f[3]);
                c.rank = i(f[4]);
                c.content = f[5];
                for (String img : f[6].split(",")) {
                    if (!img.isEmpty()) {
                        c.images.add(image(img));
                    }
                }
                c.time = Long.parseLong(f[7]);
                s.goods(i(f[1])).comments.add(c);
                break;
            }
            case "ad": {
                State.Ad a = new State.Ad();
                a.slot = f[1];
                a.title = f[2];
                a.image = image(f[3]);
                a.type = f[4];
                a.value = f[5];
                a.display = "1".equals(f[6]);
                for (String id : f[7].split(",")) {
                    if (!id.isEmpty()) {
                        a.goods.add(i(id));
                    }
                }
                s.ads.add(a);
                break;
            }
            case "page":
                s.pages.put(f[1], f[2]);
                break;
            case "pay": {
                State.PayMode p = new State.PayMode();
                p.id = i(f[1]);
                p.name = f[2];
                p.fee = d(f[3]);
                p.code = f[4];
                s.payModes.add(p);
                break;
            }
            case "address": {
                State.Address a = new State.Address();
                a.id = i(f[2]);
                a.consignee = f[3];
                a.province = region(s, f[4]);
                a.city = region(s, f[5]);
                a.district = region(s, f[6]);
                a.street = f[7];
                a.mobile = f[8];
                a.isDefault = "1".equals(f[9]);
                s.userById(i(f[1])).addresses.add(a);
                break;
            }
            case "fav":
                s.userById(i(f[1])).favourites.add(i(f[2]));
                break;
            case "cart": {
                State.CartRow c = new State.CartRow();
                c.id = i(f[2]);
                c.goodsId = i(f[3]);
                c.attrIds = f[4];
                c.qty = i(f[5]);
                s.userById(i(f[1])).cart.add(c);
                break;
            }
            case "order": {
                State.User u = s.userById(i(f[1]));
                State.Order o = new State.Order();
                o.id = i(f[2]);
                o.sn = f[3];
                o.orderStatus = i(f[4]);
                o.shippingStatus = i(f[5]);
                o.payStatus = i(f[6]);
                o.time = Long.parseLong(f[7]);
                o.payTime = Long.parseLong(f[8]);
                o.payId = i(f[9]);
                o.shipTo(u.address(i(f[10])));
                o.shippingName = f[11];
                o.shippingSn = f[12];
                o.shippingFee = d(f[13]);
                o.discount = d(f[14]);
                o.haimiPay = i(f[15]);
                u.orders.add(o);
                orders.put(o.id, o);
                break;
            }
            case "line": {
                State.OrderLine l = s.goods(i(f[2])).line(f[3], i(f[4]));
                l.commented = "1".equals(f[5]);
                orders.get(i(f[1])).lines.add(l);
                break;
            }
            case "track": {
                State.Track t = new State.Track();
                t.time = Long.parseLong(f[2]);
                t.content = f[3];
                orders.get(i(f[1])).tracks.add(t);
                break;
            }
            case "aftersale": {
                State.AfterSale a = new State.AfterSale();
                a.status = i(f[2]);
                for (String gt : f[3].split(",")) {
                    a.goods.put(i(gt.split(":")[0]), i(gt.split(":")[1]));
                }
                a.reason = f[4];
                for (String img : f[5].split(",")) {
                    if (!img.isEmpty()) {
                        a.images.add(image(img));
                    }
                }
                orders.get(i(f[1])).afterSale = a;
                break;
            }
            case "share":
                s.share = new State.Share();
                s.share.title = f[1];
                s.share.footer = image(f[2]);
                s.share.image = image(f[3]);
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + f[0]);
        }
    }

    /** A bare name is a placeholder image: NAME becomes images/NAME.png. */
    private static String image(String name) {
        return name.isEmpty() || name.contains("/") ? name : "images/" + name + ".png";
    }

    private static int region(State s, String id) {
        int r = i(id);
        if (!s.regions.containsKey(r)) {
            throw new IllegalArgumentException("region " + id + " is not in province.json");
        }
        return r;
    }

    private static int i(String v) {
        return Integer.parseInt(v.trim());
    }

    private static double d(String v) {
        return Double.parseDouble(v.trim());
    }

    /**
     * A project file by its path from the project root: found from the working directory, else
     * from where the server's classes lie (target/test-classes).
     */
    static String read(String path) {
        try {
            Path p = Paths.get(path);
            // Classes loaded in a Robolectric sandbox have no code location: read it only if needed.
            Path dir = Files.exists(p) ? null : Paths.get(Seed.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (int up = 0; up < 4 && !Files.exists(p) && dir != null; up++, dir = dir.getParent()) {
                p = dir.resolve(path);
            }
            return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
