// 后端替身：“我的”相关接口（用户资料、修改资料、上传头像、省份城市、版本更新、站点地址、埋点记录）和头像、安装包下载
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class UserApi {

    /** 性别：0 男、1 女，其余为未填 */
    private static final String[] SEXES = {"男", "女"};

    private static final Pattern HEAD = Pattern.compile("/head/(\\d+)-(\\d+)\\.jpg");
    private static final Pattern APK = Pattern.compile("/apk/teachercert-(\\d+)\\.apk");

    private UserApi() {
    }

    static void register(Map<String, Handler> methods) {
        methods.put("JiaoShiZiGeZhengApp.UserInfoApi.GetUserInfor", UserApi::userInfo);
        methods.put("JiaoShiZiGeZhengApp.UserInfoApi.EditUserInfo", UserApi::editUserInfo);
        methods.put("JiaoShiZiGeZhengApp.UserInfoApi.SaveUserHeadImage", UserApi::saveHeadImage);
        methods.put("JiaoShiZiGeZhengApp.UserInfoApi.GetShengFen", UserApi::provinces);
        methods.put("JiaoShiZiGeZhengApp.UserInfoApi.GetChengShi", UserApi::cities);
        methods.put("JiaoShiZiGeZhengApp.UserInfoApi.UpdateUsersChengShi", UserApi::saveCity);
        methods.put("JiaoShiZiGeZhengApp.JiaoShiInfo.AppUpdate", UserApi::appUpdate);
        methods.put("Common.app.AppHost", UserApi::appHost);
        methods.put("Common.MaiDianJiLu.MaiDianJiLuLog", UserApi::tracking);
    }

    // 头像 /head/用户组id-序号.jpg（只认当前那张），安装包 /apk/teachercert-版本号.apk
    static void registerPages(Map<String, Resource> resources) {
        resources.put("/head/", (path, store) -> {
            Matcher m = HEAD.matcher(path);
            if (!m.matches()) {
                return null;
            }
            for (Account a : store.accounts.values()) {
                if (a.groupId.equals(m.group(1)) && path.equals(a.info.get("HeadImagePath"))) {
                    return (byte[]) a.info.get("HeadImage");
                }
            }
            return null;
        });
        resources.put("/apk/", (path, store) -> {
            Matcher m = APK.matcher(path);
            Map<String, Object> v = m.matches() ? version(store, m.group(1)) : null;
            return v == null ? null : apk(v);
        });
    }

    // ZYGetUserInfo；资料先看本人改过的值，没改过的取种子 profiles 里的初值
    static Map<String, Object> userInfo(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String sex = profile(store, a, "Sex");
        String xueLiId = profile(store, a, "XueLiId");
        String workId = profile(store, a, "WorkNianXianId");
        Map<String, Object> city = city(store, profile(store, a, "CityId"));
        Object headPath = a.info.get("HeadImagePath");

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("NickName", Json.str(a.info.get("NickName")));
        data.put("HeadImageUrl", headPath == null ? "" : Store.withHost("http://{host}" + headPath, call));
        data.put("Sex", sex.matches("[01]") ? SEXES[Integer.parseInt(sex)] : "");
        data.put("XueLi", optionName(store, "educations", xueLiId));
        data.put("XueLiId", xueLiId);
        data.put("WorkNianXian", optionName(store, "workYears", workId));
        data.put("WorkNianXianId", workId);
        data.put("Mobile", a.mobile);
        data.put("CityName", city == null ? "" : Json.str(city.get("CityName")));
        return Reply.ok().with("Data", data);
    }

    // ZYPersonalDataBean；XueLi、WorkNianXian 传的是选项 id，"0" 或空为未填；Sex 0 男、1 女、2 未填
    static Map<String, Object> editUserInfo(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        String nickName = call.str("NickName").trim();
        String sex = call.str("Sex");
        String xueLi = unset(call.str("XueLi"));
        String work = unset(call.str("WorkNianXian"));
        if (nickName.isEmpty()) {
            return Reply.fail("请输入昵称");
        }
        if (!sex.matches("[012]")) {
            return Reply.fail("请选择性别");
        }
        if (!xueLi.isEmpty() && optionName(store, "educations", xueLi).isEmpty()) {
            return Reply.fail("没有这个学历选项");
        }
        if (!work.isEmpty() && optionName(store, "workYears", work).isEmpty()) {
            return Reply.fail("没有这个工作年限选项");
        }
        a.info.put("NickName", nickName);
        a.info.put("Sex", sex);
        a.info.put("XueLiId", xueLi);
        a.info.put("WorkNianXianId", work);
        return Reply.ok();
    }

    // ZYSaveImageBean；UImg 为 Base64 的 JPEG 或 PNG，存为本人当前头像
    static Map<String, Object> saveHeadImage(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(call.param("UImg"));
        } catch (IllegalArgumentException e) {
            return Reply.fail("头像图片无法识别");
        }
        if (!isJpeg(image) && !isPng(image)) {
            return Reply.fail("头像图片无法识别");
        }
        int seq = a.info.get("HeadImageSeq") == null ? 1 : (Integer) a.info.get("HeadImageSeq") + 1;
        String path = "/head/" + a.groupId + "-" + seq + ".jpg";
        a.info.put("HeadImageSeq", seq);
        a.info.put("HeadImage", image);
        a.info.put("HeadImagePath", path);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("HeadImageUrl", Store.withHost("http://{host}" + path, call));
        return Reply.ok().with("Data", data);
    }

    // ZYProvinceBean；省份也放在 Chengshi 里
    static Map<String, Object> provinces(Call call, Store store) {
        if (store.authorized(call) == null) {
            return Reply.loginExpired();
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : store.table("provinces")) {
            list.add(place(p));
        }
        return Reply.ok().with("ResultData", chengshi(list));
    }

    // ZYMyTownBean；某省的城市
    static Map<String, Object> cities(Call call, Store store) {
        if (store.authorized(call) == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> province = null;
        for (Map<String, Object> p : store.table("provinces")) {
            if (Json.str(p.get("TableId")).equals(call.str("ProvinceId"))) {
                province = p;
            }
        }
        if (province == null) {
            return Reply.fail("没有这个省份");
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : Store.rows(province, "Cities")) {
            list.add(place(c));
        }
        return Reply.ok().with("ResultData", chengshi(list));
    }

    // ZYKeepCityBean；记下本人所在城市
    static Map<String, Object> saveCity(Call call, Store store) {
        Account a = store.authorized(call);
        if (a == null) {
            return Reply.loginExpired();
        }
        Map<String, Object> city = city(store, call.str("CityId"));
        if (city == null) {
            return Reply.fail("没有这个城市");
        }
        a.info.put("CityId", Json.str(city.get("TableId")));
        return Reply.ok();
    }

    // UpdateInfo；种子 appVersions 里版本号最大的一个，是否更新由客户端比较自己的 versionCode
    static Map<String, Object> appUpdate(Call call, Store store) {
        Map<String, Object> latest = null;
        for (Map<String, Object> v : store.table("appVersions")) {
            if (latest == null || number(v.get("VersionCode")) > number(latest.get("VersionCode"))) {
                latest = v;
            }
        }
        if (latest == null) {
            return Reply.fail("没有版本信息");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("VersionCode", number(latest.get("VersionCode")));
        data.put("Url", Store.withHost("http://{host}/apk/teachercert-" + number(latest.get("VersionCode")) + ".apk", call));
        data.put("Description", Json.str(latest.get("Description")));
        data.put("IsForceUpdate", Json.str(latest.get("IsForceUpdate")));
        return Reply.ok().with("ResultData", data);
    }

    // ItemHolder；站点地址（设置 BaseUrl、BaseOtherUrl）指回替身自己，协议等网页由种子 pages 供给
    static Map<String, Object> appHost(Call call, Store store) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("baseUrl", Store.withHost(store.setting("BaseUrl", ""), call));
        detail.put("baseOtherUrl", Store.withHost(store.setting("BaseOtherUrl", ""), call));
        return Reply.ok().with("detail", detail);
    }

    // ZYEmptyBean；每条点击/停留记录存为 tracking 表的一行
    @SuppressWarnings("unchecked")
    static Map<String, Object> tracking(Call call, Store store) {
        Object list = call.req.get("DataList");
        if (!(list instanceof List)) {
            return Reply.fail("缺少埋点数据");
        }
        for (Object o : (List<Object>) list) {
            if (!(o instanceof Map) || Json.str(((Map<String, Object>) o).get("ButtonId")).isEmpty()) {
                return Reply.fail("埋点数据缺少 ButtonId");
            }
        }
        for (Object o : (List<Object>) list) {
            Map<String, Object> e = (Map<String, Object>) o;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("UserGroupId", call.str("UserGroupId"));
            row.put("DeviceId", call.str("DeviceId"));
            row.put("VNum", call.str("VNum"));
            row.put("ButtonId", Json.str(e.get("ButtonId")));
            row.put("AppCreateTime", Json.str(e.get("AppCreateTime")));
            row.put("TimeSec", Json.str(e.get("TimeSec")));
            Object funnel = e.get("FunnelValueList");
            row.put("FunnelValueList", funnel instanceof List ? funnel : new ArrayList<>());
            store.table("tracking").add(row);
        }
        return Reply.ok();
    }

    private static String profile(Store store, Account a, String key) {
        if (a.info.containsKey(key)) {
            return Json.str(a.info.get(key));
        }
        for (Map<String, Object> p : store.table("profiles")) {
            if (Json.str(p.get("UserGroupId")).equals(a.groupId)) {
                return Json.str(p.get(key));
            }
        }
        return "";
    }

    private static String unset(String id) {
        return "0".equals(id) ? "" : id;
    }

    private static String optionName(Store store, String table, String id) {
        for (Map<String, Object> o : store.table(table)) {
            if (Json.str(o.get("Id")).equals(id)) {
                return Json.str(o.get("Name"));
            }
        }
        return "";
    }

    private static Map<String, Object> city(Store store, String cityId) {
        for (Map<String, Object> p : store.table("provinces")) {
            for (Map<String, Object> c : Store.rows(p, "Cities")) {
                if (Json.str(c.get("TableId")).equals(cityId)) {
                    return c;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> place(Map<String, Object> row) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TableId", Json.str(row.get("TableId")));
        m.put("CityName", Json.str(row.get("CityName")));
        return m;
    }

    private static Map<String, Object> chengshi(List<Object> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Chengshi", list);
        return data;
    }

    private static Map<String, Object> version(Store store, String code) {
        for (Map<String, Object> v : store.table("appVersions")) {
            if (String.valueOf(number(v.get("VersionCode"))).equals(code)) {
                return v;
            }
        }
        return null;
    }

    private static int number(Object v) {
        return Integer.parseInt(Json.str(v));
    }

    // 未签名的 zip 包，内含版本说明
    private static byte[] apk(Map<String, Object> v) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                // The package holds only assets/version.txt, with no AndroidManifest.xml, no code
                // and no signature, so Android's package installer cannot install it as it would a
                // real APK.
                zip.putNextEntry(new ZipEntry("assets/version.txt"));
                zip.write(("VersionCode=" + number(v.get("VersionCode")) + "\nVersionName=" + Json.str(v.get("VersionName"))
                        + "\n" + Json.str(v.get("Description")) + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static boolean isJpeg(byte[] b) {
        return b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
    }

    private static boolean isPng(byte[] b) {
        return b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
    }
}
