package shopserver;

/**
 * Shop server: delivery address codes. C004 add, C005 list, C006 delete, C007 modify, C008 set
 * the default. A user has at most one default address; the first address added becomes it.
 */
final class AddressCodes {

    /** C005 carries at most 20 addresses. */
    private static final int MAX_ADDRESSES = 20;

    private AddressCodes() {
    }

    static void register(ShopServer s) {
        s.on("C004", true, AddressCodes::add);
        s.on("C005", true, AddressCodes::list);
        s.on("C006", true, AddressCodes::delete);
        s.on("C007", true, AddressCodes::modify);
        s.on("C008", true, AddressCodes::setDefault);
    }

    /** C004: consignee 100 + province 4 + city 4 + district 4 + street 200 + mobile 11 (bytes). */
    private static Wire.Reply add(Req r) {
        State.Address a = new State.Address();
        String refused = read(r, a);
        if (refused != null) {
            return Wire.Reply.refuse(refused);
        }
        if (r.user.addresses.size() >= MAX_ADDRESSES) {
            return Wire.Reply.refuse("最多保存" + MAX_ADDRESSES + "个收货地址");
        }
        a.id = r.state.newId();
        a.isDefault = r.user.addresses.isEmpty();
        r.user.addresses.add(a);
        return Wire.Reply.done("添加成功");
    }

    /** C007: the fields of C004, then address id 10. */
    private static Wire.Reply modify(Req r) {
        State.Address changed = new State.Address();
        String refused = read(r, changed);
        State.Address a = r.user.address(r.restInt());
        if (a == null) {
            return Wire.Reply.noData("地址不存在");
        }
        if (refused != null) {
            return Wire.Reply.refuse(refused);
        }
        a.consignee = changed.consignee;
        a.province = changed.province;
        a.city = changed.city;
        a.district = changed.district;
        a.street = changed.street;
        a.mobile = changed.mobile;
        return Wire.Reply.done("修改成功");
    }

    /** Reads the address fields of C004/C007 into a; the reason they are refused, or null. */
    private static String read(Req r, State.Address a) {
        a.consignee = r.next(100);
        a.province = r.nextInt(4);
        a.city = r.nextInt(4);
        a.district = r.nextInt(4);
        a.street = r.next(200);
        a.mobile = r.next(11);
        if (a.consignee.isEmpty()) {
            return "请输入收货人";
        }
        if (!a.mobile.matches("1\\d{10}")) {
            return "请输入正确的手机号";
        }
        if (a.street.isEmpty()) {
            return "请输入详细地址";
        }
        if (!r.state.regions.containsKey(a.province) || !r.state.regions.containsKey(a.city)
                || !r.state.regions.containsKey(a.district)) {
            return "请选择所在地区";
        }
        return null;
    }

    /**
     * C005: total_page 3, then up to 20 x (address_id 10, consignee 60, province 4, city 4,
     * district 4, street 120, mobile 11, is_default 1).
     */
    private static Wire.Reply list(Req r) {
        Wire.Out out = new Wire.Out().z(r.user.addresses.isEmpty() ? 0 : 1, 3);
        for (State.Address a : r.user.addresses) {
            out.z(a.id, 10).t(a.consignee, 60).z(a.province, 4).z(a.city, 4).z(a.district, 4).t(a.street, 120)
                    .a(Wire.zero(a.mobile, 11)).a(a.isDefault ? "1" : "0");
        }
        return Wire.Reply.ok(out.end());
    }

    /** C006: address id (space-padded 10); a deleted default passes to the first address left. */
    private static Wire.Reply delete(Req r) {
        State.Address a = r.user.address(r.restInt());
        if (a == null) {
            return Wire.Reply.noData("地址不存在");
        }
        r.user.addresses.remove(a);
        if (a.isDefault && !r.user.addresses.isEmpty()) {
            r.user.addresses.get(0).isDefault = true;
        }
        return Wire.Reply.done("删除成功");
    }

    /** C008: address id 10 becomes the one default address. */
    private static Wire.Reply setDefault(Req r) {
        State.Address a = r.user.address(r.restInt());
        if (a == null) {
            return Wire.Reply.noData("地址不存在");
        }
        for (State.Address other : r.user.addresses) {
            other.isDefault = other == a;
        }
        return Wire.Reply.done("设置成功");
    }
}
