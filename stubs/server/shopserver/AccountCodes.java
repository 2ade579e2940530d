package shopserver;

import java.util.Random;

/**
 * Shop server: account codes. A001 login, A005 register, A006 SMS code, A010 forgotten password,
 * U016 user info, U001 modify user info, U007 avatar upload.
 */
final class AccountCodes {

    /** An SMS code is good for ten minutes, once. */
    private static final long SMS_SECONDS = 600;
    private static final Random RANDOM = new Random();

    private AccountCodes() {
    }

    static void register(ShopServer s) {
        s.on("A001", false, AccountCodes::login);
        s.on("A005", false, AccountCodes::register);
        s.on("A006", false, AccountCodes::sendSms);
        s.on("A010", false, AccountCodes::resetPassword);
        s.on("U016", true, AccountCodes::userInfo);
        s.on("U001", true, AccountCodes::modify);
        s.on("U007", true, AccountCodes::avatar);
    }

    /** A001: phone 30 + md5 32; the user and a new token. */
    private static Wire.Reply login(Req r) {
        State.User u = r.state.user(r.next(30));
        String password = r.next(32);
        if (u == null || !u.password.equalsIgnoreCase(password)) {
            return Wire.Reply.refuse("用户名或密码错误");
        }
        String token = r.state.newToken(u);
        return Wire.Reply.ok(new Wire.Out().t(u.nickname, 60).a(u.sex).t(u.birthday, 10).m(u.money, 15)
                .m(u.frozenMoney, 15).t(r.url(u.avatar), 200).t(token, 32).end()).say("登录成功");
    }

    /** A005: phone 30 + md5 32 + code 6. */
    private static Wire.Reply register(Req r) {
        String phone = r.next(30);
        String password = r.next(32);
        String code = r.next(6);
        if (!phone.matches("1\\d{10}")) {
            return Wire.Reply.refuse("请输入正确的手机号");
        }
        if (r.state.user(phone) != null) {
            return Wire.Reply.refuse("该手机号已注册");
        }
        if (password.equalsIgnoreCase(Wire.md5(""))) {
            return Wire.Reply.refuse("请输入密码");
        }
        if (!useCode(r.state, phone, "register", code)) {
            return Wire.Reply.refuse("验证码错误或已过期");
        }
        State.User u = new State.User();
        u.id = r.state.newId();
        u.phone = phone;
        u.password = password.toLowerCase();
        u.nickname = phone;
        u.avatar = "images/avatar.png";
        r.state.users.add(u);
        return Wire.Reply.done("注册成功");
    }

    /** A006: phone 11 + type 10 (register / backpsw); stores and prints a code, answers 5001. */
    private static Wire.Reply sendSms(Req r) {
        String phone = r.next(11);
        String type = r.next(10);
        if (!phone.matches("1\\d{10}")) {
            return Wire.Reply.refuse("请输入正确的手机号");
        }
        boolean known = r.state.user(phone) != null;
        if ("register".equals(type) && known) {
            return Wire.Reply.refuse("该手机号已注册");
        }
        if ("backpsw".equals(type) && !known) {
            return Wire.Reply.refuse("该手机号未注册");
        }
        if (!"register".equals(type) && !"backpsw".equals(type)) {
            return Wire.Reply.refuse("不支持的验证码类型");
        }
        State.Sms sms = new State.Sms();
        sms.type = type;
        sms.code = String.format("%06d", RANDOM.nextInt(1000000));
        sms.time = System.currentTimeMillis() / 1000;
        r.state.sms.put(phone, sms);
        // The code only goes to the server's standard output and no SMS is sent, yet the reply
        // tells the app it was sent.
        System.out.println("SMS " + phone + " (" + type + "): " + sms.code);
        return Wire.Reply.fail(Wire.SMS_SENT, "验证码已发送");
    }

    /** A010: phone 30 + md5 32 + code 6; sets the new password. */
    private static Wire.Reply resetPassword(Req r) {
        State.User u = r.state.user(r.next(30));
        String password = r.next(32);
        String code = r.next(6);
        if (u == null) {
            return Wire.Reply.refuse("该手机号未注册");
        }
        if (!useCode(r.state, u.phone, "backpsw", code)) {
            return Wire.Reply.refuse("验证码错误或已过期");
        }
        u.password = password.toLowerCase();
        r.state.logout(u);
        return Wire.Reply.done("密码已重置");
    }

    private static boolean useCode(State state, String phone, String type, String code) {
        State.Sms sms = state.sms.get(phone);
        if (sms == null || sms.used || !sms.type.equals(type) || !sms.code.equals(code)
                || System.currentTimeMillis() / 1000 - sms.time > SMS_SECONDS) {
            return false;
        }
        sms.used = true;
        return true;
    }

    /** U016: name 60, phone 30, sex 1, birthday 10, avatar 200. */
    private static Wire.Reply userInfo(Req r) {
        State.User u = r.user;
        return Wire.Reply.ok(new Wire.Out().t(u.nickname, 60).a(Wire.zero(u.phone, 30)).a(u.sex).t(u.birthday, 10)
                .t(r.url(u.avatar), 200).end());
    }

    /** U001: type 10 (nickname, sex, birthday, passwd) + value. */
    private static Wire.Reply modify(Req r) {
        String type = r.next(10);
        String value = r.rest();
        State.User u = r.user;
        switch (type) {
            case "nickname":
                if (value.isEmpty()) {
                    return Wire.Reply.refuse("昵称不能为空");
                }
                u.nickname = value;
                break;
            case "sex":
                if (!value.matches("[012]")) {
                    return Wire.Reply.refuse("性别不正确");
                }
                u.sex = value;
                break;
            case "birthday":
                if (!value.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                    return Wire.Reply.refuse("生日不正确");
                }
                u.birthday = value;
                break;
            case "passwd":
                if (!value.matches("[0-9a-fA-F]{32}")) {
                    return Wire.Reply.refuse("密码不正确");
                }
                u.password = value.toLowerCase();
                r.state.logout(u);
                break;
            default:
                return Wire.Reply.refuse("不支持的修改类型");
        }
        return Wire.Reply.done("修改成功");
    }

    /** U007: the uploaded file becomes the avatar; the body is its URL. */
    private static Wire.Reply avatar(Req r) {
        String path = r.store("avatar");
        if (path == null) {
            return Wire.Reply.refuse("没有收到图片");
        }
        r.user.avatar = path;
        return Wire.Reply.ok(r.url(path)).say("上传成功");
    }
}
