package shopserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Shop server: the in-memory state and its data model (users, tokens, SMS codes, categories, goods
 * with attributes/products/comments, ads, pay modes, regions, uploads, and per user: favourites,
 * cart, addresses, orders with lines/tracking/after-sale). Filled from the seed file by
 * {@link Seed}. Image fields hold server paths (images/x.png, uploads/y.jpg) that {@link Req#url}
 * makes absolute.
 */
public final class State {

    public final List<User> users = new ArrayList<>();
    public final Map<String, User> tokens = new HashMap<>();
    /** Last SMS code sent, per phone. */
    public final Map<String, Sms> sms = new HashMap<>();
    public final List<Category> categories = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    public final List<Ad> ads = new ArrayList<>();
    public final List<PayMode> payModes = new ArrayList<>();
    /** HTML pages served under page/NAME; "{base}" stands for the server address. */
    public final Map<String, String> pages = new HashMap<>();
    /** Uploaded files served under uploads/NAME. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Region id to name, from the app's province.json. */
    public final Map<Integer, String> regions = new HashMap<>();
    public Share share;
    private int nextId = 200001;

    /** A fresh id for anything new (cart row, address, order, upload...). */
    public int newId() {
        return nextId++;
    }

    public User user(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public User userById(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        return token == null || token.isEmpty() ? null : tokens.get(token);
    }

    /** Logs the user in: a new 32-character token. */
    public String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    public void logout(User u) {
        tokens.values().removeIf(x -> x == u);
    }

    public Category category(int id) {
        for (Category c : categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public List<Category> children(int parentId) {
        List<Category> list = new ArrayList<>();
        for (Category c : categories) {
            if (c.parentId == parentId) {
                list.add(c);
            }
        }
        return list;
    }

    /** True if the category is catId or lies below it. */
    public boolean within(int categoryId, int catId) {
        for (Category c = category(categoryId); c != null; c = category(c.parentId)) {
            if (c.id == catId) {
                return true;
            }
        }
        return false;
    }

    public Goods goods(int id) {
        for (Goods g : goods) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    /** Ads of one slot: grid (A003), banner (A004), single (A008), four (A013), section (A014). */
    public List<Ad> ads(String slot) {
        List<Ad> list = new ArrayList<>();
        for (Ad a : ads) {
            if (a.slot.equals(slot)) {
                list.add(a);
            }
        }
        return list;
    }

    public PayMode payMode(int id) {
        for (PayMode p : payModes) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    /** Region names of an address, e.g. "广东 深圳 南山区". */
    public String regionNames(int province, int city, int district) {
        return (regions.getOrDefault(province, "") + " " + regions.getOrDefault(city, "") + " "
                + regions.getOrDefault(district, "")).trim();
    }

    public static final class User {
        public int id;
        public String phone;
        /** md5 of the password, 32 lower-case hex. */
        public String password;
        /** Shown as user_name. */
        public String nickname;
        /** 0 secret, 1 male, 2 female. */
        public String sex = "0";
        public String birthday = "";
        public String avatar;
        public double money;
        public double frozenMoney;
        public int haimi;
        /** Goods ids, in the order they were added. */
        public final LinkedHashSet<Integer> favourites = new LinkedHashSet<>();
        public final List<CartRow> cart = new ArrayList<>();
        public final List<Address> addresses = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        /** Images uploaded and not yet sent on: for a comment by goods id (U010), for an after-sale request by order id (U015). */
        public final Map<Integer, List<String>> commentImages = new HashMap<>();
        public final Map<Integer, List<String>> afterSaleImages = new HashMap<>();

        public CartRow cartRow(int id) {
            for (CartRow c : cart) {
                if (c.id == id) {
                    return c;
                }
            }
            return null;
        }

        public Address address(int id) {
            for (Address a : addresses) {
                if (a.id == id) {
                    return a;
                }
            }
            return null;
        }

        public Address defaultAddress() {
            for (Address a : addresses) {
                if (a.isDefault) {
                    return a;
                }
            }
            return addresses.isEmpty() ? null : addresses.get(0);
        }

        public Order order(int id) {
            for (Order o : orders) {
                if (o.id == id) {
                    return o;
                }
            }
            return null;
        }
    }

    public static final class Sms {
        /** register or backpsw. */
        public String type;
        public String code;
        /** Epoch seconds when sent. */
        public long time;
        public boolean used;
    }

    public static final class Category {
        public int id;
        /** 0 for a top-level category. */
        public int parentId;
        public String name;
        public String image;
    }

    public static final class Goods {
        public int id;
        public int catId;
        public String name;
        /** Gallery images; the first is the thumb. */
        public final List<String> gallery = new ArrayList<>();
        /** Detail HTML; "{base}" stands for the server address. */
        public String detail;
        public double shopPrice;
        public double marketPrice;
        /** True: sold for haimiPrice money plus haimiNum haimi. */
        public boolean openHaimi;
        public int haimiNum;
        public double haimiPrice;
        public int sales;
        /** Attribute values, grouped by name, groups in order of first appearance. */
        public final List<AttrValue> attrs = new ArrayList<>();
        public final List<Product> products = new ArrayList<>();
        public final List<Comment> comments = new ArrayList<>();

        public String thumb() {
            return gallery.get(0);
        }

        /** Group names in order. */
        public List<String> groups() {
            List<String> list = new ArrayList<>();
            for (AttrValue v : attrs) {
                if (!list.contains(v.group)) {
                    list.add(v.group);
                }
            }
            return list;
        }

        public AttrValue attr(int id) {
            for (AttrValue v : attrs) {
                if (v.id == id) {
                    return v;
                }
            }
            return null;
        }

        /** The product of comma-joined attribute value ids (group order), or null. */
        public Product product(String attrIds) {
            for (Product p : products) {
                if (p.attrIds.equals(attrIds)) {
                    return p;
                }
            }
            return null;
        }

        /** The surcharge of the product of the attribute value ids; 0 without one. */
        public double surcharge(String attrIds) {
            Product p = product(attrIds);
            return p == null ? 0 : p.price;
        }

        /** An order line of qty pieces with the attributes: the goods as it is now. */
        public OrderLine line(String attrIds, int qty) {
            OrderLine l = new OrderLine();
            l.goodsId = id;
            l.name = name;
            l.thumb = thumb();
            l.attrText = attrText(attrIds);
            l.qty = qty;
            l.price = shopPrice + surcharge(attrIds);
            l.openHaimi = openHaimi;
            l.haimiNum = haimiNum;
            l.haimiPrice = haimiPrice;
            return l;
        }

        /** e.g. "颜色:红色 容量:64G"; "" without attributes. */
        public String attrText(String attrIds) {
            StringBuilder b = new StringBuilder();
            for (String id : attrIds.split(",")) {
                AttrValue v = id.trim().isEmpty() ? null : attr(Req.toInt(id));
                if (v != null) {
                    b.append(b.length() > 0 ? " " : "").append(v.group).append(':').append(v.name);
                }
            }
            return b.toString();
        }
    }

    public static final class AttrValue {
        public int id;
        public String group;
        public String name;
        public String image;
    }

    public static final class Product {
        /** Comma-joined attribute value ids in group order, no spaces. */
        public String attrIds;
        public int stock;
        /** Surcharge over the goods' price. */
        public double price;
    }

    public static final class Comment {
        public String userName;
        public String headImage;
        /** 1-5 (0 when the app's bar was never touched). */
        public int rank;
        public String content;
        public final List<String> images = new ArrayList<>();
        public long time;
    }

    public static final class Ad {
        public String slot;
        public String title;
        public String image;
        /** goods, category, web or controller (the app's AD_TYPE_*). */
        public String type;
        /** Goods id, category id, page path (web) or cart/user (controller). */
        public String value;
        public boolean display = true;
        /** Goods ids of a home section. */
        public final List<Integer> goods = new ArrayList<>();
    }

    public static final class PayMode {
        public int id;
        public String name;
        public double fee;
        /** The payment channel, e.g. alipay. */
        public String code;
    }

    public static final class CartRow {
        public int id;
        public int goodsId;
        /** Comma-joined attribute value ids, "" without attributes. */
        public String attrIds = "";
        public int qty;
        /** A buy-now row (C011): not listed in the cart. */
        public boolean hidden;
    }

    public static final class Address {
        public int id;
        public String consignee;
        public int province;
        public int city;
        public int district;
        public String street;
        public String mobile;
        public boolean isDefault;
    }

    public static final class Order {
        public int id;
        /** At most 15 digits. */
        public String sn;
        /** ECShop codes: 0 unconfirmed, 1 confirmed, 2 cancelled... */
        public int orderStatus;
        /** 0 unshipped, 1 shipped, 2 received. */
        public int shippingStatus;
        /** 0 unpaid, 2 paid. */
        public int payStatus;
        /** Epoch seconds; payTime 0 when unpaid. */
        public long time;
        public long payTime;
        public int payId;
        /** Address snapshot. */
        public String consignee;
        public String mobile;
        public int province;
        public int city;
        public int district;
        public String street;
        public String shippingName = "";
        public String shippingSn = "";
        public double shippingFee;
        public double discount;
        /** Haimi spent on the order (1 haimi = 1 yuan). */
        public int haimiPay;
        public final List<OrderLine> lines = new ArrayList<>();
        /** Tracking entries, oldest first. */
        public final List<Track> tracks = new ArrayList<>();
        /** After-sale request, or null. */
        public AfterSale afterSale;
        /** The last Ping++ charge made for it (P001), or null. */
        public String charge;

        /** Takes a copy of the address as the order's delivery address. */
        public void shipTo(Address a) {
            consignee = a.consignee;
            mobile = a.mobile;
            province = a.province;
            city = a.city;
            district = a.district;
            street = a.street;
        }

        /** Sum of the lines' prices times quantities. */
        public double goodsTotal() {
            double sum = 0;
            for (OrderLine l : lines) {
                sum += l.price * l.qty;
            }
            return sum;
        }

        /** The money paid: goods, plus shipping, less discount and haimi. */
        public double reallyPrice() {
            return goodsTotal() + shippingFee - discount - haimiPay;
        }
    }

    /** A goods snapshot in an order. */
    public static final class OrderLine {
        public int goodsId;
        public String name;
        public String thumb;
        public String attrText = "";
        public int qty;
        /** Unit price including the attribute surcharge. */
        public double price;
        public boolean openHaimi;
        public int haimiNum;
        public double haimiPrice;
        public boolean commented;
    }

    public static final class Track {
        public long time;
        public String content;
    }

    public static final class AfterSale {
        /** back_status: 1 under review, 2 accepted... (0 = no request, so an AfterSale is never 0). */
        public int status = 1;
        /** Goods ids with type (the app sends "goodsId|type"). */
        public final Map<Integer, Integer> goods = new LinkedHashMap<>();
        public String reason;
        public final List<String> images = new ArrayList<>();
    }

    public static final class Share {
        public String title;
        public String footer;
        public String image;
    }
}
