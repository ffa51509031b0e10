// Part of the replacement of the app's backend server, which can't be had (see ReplacementServer).
// Its endpoints for the truck (tsi), cargo (csi), container (ctsi) and forwarder (fsi) sources
// (home previews, paged halls, searches by place, details, publishing, my publications) and my
// trucks (ti). A table keeps its records in update order, so the newest is last; lists answer
// newest first.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SourceRoutes {
    /** How many of the newest sources the home page previews. */
    static final int MAIN_NUM = 10;

    /** One kind of source: its table, field prefix, order type and the fields of its beans. */
    static final class Kind {
        final String table, prefix, infoType, created, updated;
        final String[] fields;

        Kind(String table, String prefix, String infoType, String created, String updated, String fields) {
            this.table = table;
            this.prefix = prefix;
            this.infoType = infoType;
            this.created = created;
            this.updated = updated;
            this.fields = fields.split(" ");
        }

        String id() {
            return prefix + "Id";
        }

        String account() {
            return prefix + "Account";
        }
    }

    static final Kind TRUCK = new Kind("truck", "tsi", "0", "createDateTime", "updateDateTime",
            "tsiAccount tsiContactName tsiPhoneNum tsiPlateNum tsiCarQuantity tsiTruckType tsiTruckLength"
            + " tsiTruckLoad tsiTruckVolume tsiDeparturePlace tsiDpProvince tsiDpCity tsiDpDistrict tsiDestination"
            + " tsiDtProvince tsiDtCity tsiDtDistrict tsiDetails tsiDepartTime tsiExpiryDate tsiTruckImage");
    static final Kind CARGO = new Kind("cargo", "csi", "1", "createDateTime", "updateDateTime",
            "csiAccount csiContactName csiPhoneNum csiTruckType csiCargoDesc csiCargoQuantity csiCargoWeight"
            + " csiCargoVolume csiExpectFee csiDetails csiDeparturePlace csiDpProvince csiDpCity csiDpDistrict"
            + " csiReceiptPlace csiRpProvince csiRpCity csiRpDistrict csiReturnPlace csiReturnProvince csiReturnCity"
            + " csiReturnDistrict csiLoadingPlace csiMaxTruckLength csiMinTruckLength csiContainerFlag"
            + " csiSelfProvided csiUrgency csiExpiryDate");
    static final Kind CONTAINER = new Kind("container", "ctsi", "2", "createDateTime", "updateDateTime",
            "ctsiAccount ctsiContactName ctsiPhoneNum ctsiContainerType ctsiContainerSize ctsiContainerLength"
            + " ctsiContainerWidth ctsiContainerHeight ctsiContainerLoad ctsiContainerNetweight ctsiQuantity"
            + " ctsiContainerImage ctsiDetails ctsiPlace ctsiProvince ctsiCity ctsiDistrict ctsiReturnPlace"
            + " ctsiReturnProvince ctsiReturnCity ctsiReturnDistrict clcCompanyName ctsiExpiryDate");
    static final Kind FORWARDER = new Kind("forwarder", "fsi", "", "fsiCreatedatetime", "fsiUpdatedatetime",
            "fsiAccount fsiName fsiPhone fsiDesc fsiTransport fsiBeginplace fsiBpProvince fsiBpCity fsiBpDistrict"
            + " fsiDestination fsiCountry fsiCity fsiDetails fsiContainerFlag fsiSelfProvided fsiExpiryDate");

    static void register(ReplacementServer server) {
        final Store store = server.store;
        halls(server, TRUCK, "appCarInfoForMain.do", "appTruckListByPage.do", "appGetOneTruckInfo.do",
                "appMyTruckSourceInfo.do", "appUpdateTruckSourceInfo.do", "appDeleteTruckSourceInfo.do");
        halls(server, CARGO, "appGoodsInfoForMain.do", "appCargoListByPage.do", "appGetOneCargoInfo.do",
                "appMyAllInfo.do", "appUpdateCargoSourceInfo.do", "appDeleteCargoSourceInfo.do");
        halls(server, CONTAINER, "appBoxInforForMain.do", "appContainerListByPage.do", "appGetOneContainerInfo.do",
                "appMyContainerInfo.do", "appUpdateContainerInfo.do", "appDeleteContainerInfo.do");
        halls(server, FORWARDER, "appForwarderForMain.do", "appForwarderListByPage.do", "appGetOneForwarder.do",
                "appMyForwarderSourceInfo.do", "appUpdateForwarderSourceInfo.do", "appDeleteForwarderSourceInfo.do");

        server.route("appCarSourceInfoByPlace.do", r -> byPlace(store, TRUCK, r,
                "tsiDeparturePlace", r.param("beginPlace"), "tsiDestination", r.param("endPlace")));
        server.route("appCargoInfoByPlace.do", r -> byPlace(store, CARGO, r,
                "csiDeparturePlace", r.param("beginPlace"), "csiReceiptPlace", r.param("endPlace")));
        server.route("appContainerListByPlace.do", r -> byPlace(store, CONTAINER, r,
                "ctsiPlace", r.param("place"), "ctsiPlace", ""));
        server.route("appForwarderInfoByPlace.do", r -> byPlace(store, FORWARDER, r,
                "fsiBeginplace", r.param("beginPlace"), "fsiDestination", r.param("endPlace")));

        server.route("appPublishTruckInfo.do", r -> {
            Map<String, Object> s = create(store, TRUCK, r.param("account"));
            if (s == null) {
                return AccountRoutes.reply(1, "请先登录");
            }
            s.put("tsiContactName", r.param("truckName"));
            s.put("tsiPhoneNum", r.param("truckPhone"));
            s.put("tsiTruckType", r.param("truckType"));
            s.put("tsiTruckLength", r.param("truckLength"));
            s.put("tsiTruckLoad", r.param("truckLoad"));
            s.put("tsiTruckVolume", r.param("truckVolume"));
            // The form's "车辆数量" field is sent as plateNum.
            s.put("tsiPlateNum", r.param("plateNum"));
            s.put("tsiCarQuantity", r.param("plateNum"));
            s.put("tsiDetails", r.param("remark"));
            place(s, r.param("beginPlace"), "tsiDeparturePlace", "tsiDpProvince", "tsiDpCity", "tsiDpDistrict");
            place(s, r.param("endPlace"), "tsiDestination", "tsiDtProvince", "tsiDtCity", "tsiDtDistrict");
            return AccountRoutes.reply(0, "发布成功");
        });
        server.route("appPublishCargoInfo.do", r -> {
            Map<String, Object> s = create(store, CARGO, r.param("account"));
            if (s == null) {
                return AccountRoutes.reply(1, "请先登录");
            }
            s.put("csiContactName", r.param("cargoName"));
            s.put("csiPhoneNum", r.param("cargoPhone"));
            s.put("csiTruckType", r.param("carType"));
            s.put("csiCargoDesc", r.param("cargoDesc"));
            s.put("csiCargoWeight", r.param("cargoWeight"));
            s.put("csiCargoVolume", r.param("cargoVolume"));
            s.put("csiExpectFee", r.param("cargoFee"));
            s.put("csiDetails", r.param("cargoRemark"));
            place(s, r.param("beginPlace"), "csiDeparturePlace", "csiDpProvince", "csiDpCity", "csiDpDistrict");
            place(s, r.param("endPlace"), "csiReceiptPlace", "csiRpProvince", "csiRpCity", "csiRpDistrict");
            place(s, r.param("backPlace"), "csiReturnPlace", "csiReturnProvince", "csiReturnCity", "csiReturnDistrict");
            return AccountRoutes.reply(0, "发布成功");
        });
        server.route("appPublishContainerInfo.do", r -> {
            Map<String, Object> s = create(store, CONTAINER, r.param("account"));
            if (s == null) {
                return AccountRoutes.reply(1, "请先登录");
            }
            s.put("ctsiContactName", r.param("ctsiContactName"));
            s.put("ctsiPhoneNum", r.param("ctsiPhoneNum"));
            s.put("ctsiContainerType", r.param("containerType"));
            s.put("ctsiContainerLoad", r.param("containerLoad"));
            s.put("ctsiQuantity", r.param("ctsiQuantity"));
            s.put("ctsiDetails", r.param("containerRemark"));
            if (!r.files("photo").isEmpty()) {
                s.put("ctsiContainerImage", store.saveFile(r.files("photo").get(0)));
            }
            Map<String, Object> clc = AccountRoutes.submission(store, r.param("account"), "clcStatus");
            if (clc != null) {
                s.put("clcCompanyName", clc.get("company"));
            }
            place(s, r.param("beginPlace"), "ctsiPlace", "ctsiProvince", "ctsiCity", "ctsiDistrict");
            place(s, r.param("backPlace"), "ctsiReturnPlace", "ctsiReturnProvince", "ctsiReturnCity", "ctsiReturnDistrict");
            return AccountRoutes.reply(0, "发布成功");
        });
        server.route("appPublishForwarder.do", r -> {
            Map<String, Object> s = create(store, FORWARDER, r.param("account"));
            if (s == null) {
                return AccountRoutes.reply(1, "请先登录");
            }
            s.put("fsiName", r.param("fsiName"));
            s.put("fsiPhone", r.param("phone"));
            // The contact person has no column of its own; it goes in the description the lists show.
            s.put("fsiDesc", r.param("name"));
            s.put("fsiTransport", r.param("transport"));
            s.put("fsiDetails", r.param("remark"));
            place(s, r.param("beginPlace"), "fsiBeginplace", "fsiBpProvince", "fsiBpCity", "fsiBpDistrict");
            // The destination is a country typed from R.string.country.
            s.put("fsiDestination", r.param("endPlace"));
            s.put("fsiCountry", r.param("endPlace"));
            return AccountRoutes.reply(0, "发布成功");
        });

        // My trucks.
        server.route("appMyOwnerCarList.do", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> car : store.table("car")) {
                if (r.param("account").equals(car.get("tiAccount"))) {
                    list.add(car);
                }
            }
            Map<String, Object> answer = AccountRoutes.reply(0, "");
            answer.put("list", list);
            return answer;
        });
        server.route("appAddMyOwnerCarInfo.do", r -> {
            if (store.member(r.param("account")) == null) {
                return AccountRoutes.reply(1, "请先登录");
            }
            Map<String, Object> car = new LinkedHashMap<>();
            car.put("tiId", store.nextId());
            car.put("tiAccount", r.param("account"));
            car.put("tiVehicleLicense", "");
            car.put("tiTruckImage", "");
            car.put("createDateTime", AccountRoutes.now());
            store.table("car").add(car);
            return editCar(car, r.param("truckType"), r);
        });
        server.route("appEditMyOwnerCarInfo.do", r -> {
            Map<String, Object> car = find(store.table("car"), "tiId", r.param("tiId"));
            if (car == null || !r.param("account").equals(car.get("tiAccount"))) {
                return AccountRoutes.reply(1, "车辆不存在");
            }
            return editCar(car, r.param("carType"), r);
        });
        server.route("appDeleteMyOwnerCarInfo.do", r -> {
            Map<String, Object> car = find(store.table("car"), "tiId", r.param("tiId"));
            if (car == null || !r.param("account").equals(car.get("tiAccount"))) {
                return AccountRoutes.reply(1, "车辆不存在");
            }
            store.table("car").remove(car);
            return AccountRoutes.reply(0, "删除成功");
        });
    }

    /** The read side, my publications, refresh and delete endpoints of one kind. */
    private static void halls(ReplacementServer server, final Kind kind, String main, String page, String detail,
                              String mine, String refresh, String delete) {
        final Store store = server.store;
        server.route(main, r -> list("list", newest(store, kind), MAIN_NUM));
        server.route(page, r -> {
            List<Map<String, Object>> all = newest(store, kind);
            int num = number(r.param("num"));
            int from = Math.min(all.size(), number(r.param("pageIndex")) * num);
            return list("list", all.subList(from, Math.min(all.size(), from + num)), num);
        });
        server.route(detail, r -> {
            Map<String, Object> source = find(kind, store, r.param(kind.id()));
            if (source == null) {
                return AccountRoutes.reply(1, "该信息不存在");
            }
            source.put(kind.prefix + "BrowseTimes",
                    String.valueOf(number(String.valueOf(source.get(kind.prefix + "BrowseTimes"))) + 1));
            Map<String, Object> shown = new LinkedHashMap<>(source);
            // The contact is open to its publisher and to whoever paid the information fee for it.
            String viewer = r.param("account");
            if (viewer.equals(source.get(kind.account()))
                    || OrderRoutes.paid(store, viewer, kind.infoType, String.valueOf(source.get(kind.id())))) {
                shown.put(kind.prefix + "HideFlag", "1");
            }
            List<Map<String, Object>> members = new ArrayList<>();
            members.add(AccountRoutes.shown(store.member((String) source.get(kind.account()))));
            Map<String, Object> answer = AccountRoutes.reply(0, "");
            answer.put("list", Collections.singletonList(shown));
            answer.put("member", members);
            return answer;
        });
        server.route(mine, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> source : newest(store, kind)) {
                if (r.param("account").equals(source.get(kind.account()))) {
                    list.add(source);
                }
            }
            return list("list", list, list.size());
        });
        server.route(refresh, r -> {
            Map<String, Object> source = find(kind, store, r.param("id"));
            if (source == null) {
                return AccountRoutes.reply(1, "该信息不存在");
            }
            String now = AccountRoutes.now();
            source.put(kind.updated, now);
            store.table(kind.table).remove(source);
            store.table(kind.table).add(source);
            Map<String, Object> answer = AccountRoutes.reply(0, "刷新成功");
            answer.put("updatetime", now);
            return answer;
        });
        server.route(delete, r -> {
            Map<String, Object> source = find(kind, store, r.param("id"));
            if (source == null || !r.param("account").equals(source.get(kind.account()))) {
                return AccountRoutes.reply(1, "删除失败");
            }
            store.table(kind.table).remove(source);
            return AccountRoutes.reply(0, "删除成功");
        });
    }

    /**
     * At most num newest sources whose two places match ("全国" or "" matches any place; a place
     * "省-市-区" matches a stored place that holds each of its named parts).
     */
    private static Object byPlace(Store store, Kind kind, ReplacementServer.Request r,
                                  String beginKey, String begin, String endKey, String end) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> source : newest(store, kind)) {
            if (matches(String.valueOf(source.get(beginKey)), begin) && matches(String.valueOf(source.get(endKey)), end)) {
                found.add(source);
            }
        }
        return list("newList", found, number(r.param("num")));
    }

    private static boolean matches(String stored, String wanted) {
        if (wanted.isEmpty() || wanted.startsWith("全国")) {
            return true;
        }
        List<String> parts = Arrays.asList(stored.split("-"));
        for (String part : wanted.split("-")) {
            if (!part.isEmpty() && !parts.contains(part)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Publishes a new source of the kind for the member (every field "", the flags at their start,
     * the times now) and returns it to be filled in; null when there is no such member.
     */
    private static Map<String, Object> create(Store store, Kind kind, String account) {
        if (store.member(account) == null) {
            return null;
        }
        Map<String, Object> source = blank(kind);
        source.put(kind.id(), store.nextId());
        source.put(kind.account(), account);
        source.put(kind.created, AccountRoutes.now());
        source.put(kind.updated, AccountRoutes.now());
        store.table(kind.table).add(source);
        return source;
    }

    /** A record of the kind with every field "" ("0" for the hide, revoke, examine flags and count). */
    static Map<String, Object> blank(Kind kind) {
        Map<String, Object> source = new LinkedHashMap<>();
        source.put(kind.id(), 0);
        for (String field : kind.fields) {
            source.put(field, "");
        }
        for (String flag : new String[]{"HideFlag", "RevokeFlag", "ExamineFlag", "BrowseTimes"}) {
            source.put(kind.prefix + flag, "0");
        }
        source.put(kind.created, "");
        source.put(kind.updated, "");
        return source;
    }

    /** Splits "省-市-区" (or "省-区" when there is no city) into the record's place fields. */
    private static void place(Map<String, Object> source, String place, String full, String province,
                              String city, String district) {
        String[] parts = place.split("-", -1);
        source.put(full, place);
        source.put(province, parts[0]);
        source.put(city, parts.length > 2 ? parts[1] : "");
        source.put(district, parts.length > 1 ? parts[parts.length - 1] : "");
    }

    private static Object editCar(Map<String, Object> car, String type, ReplacementServer.Request r) {
        car.put("tiPlateNum", r.param("plateNum"));
        car.put("tiTruckType", type);
        car.put("tiTruckLoad", r.param("truckLoad"));
        car.put("tiTruckLength", r.param("truckLength"));
        car.put("tiTruckVolume", r.param("truckVolume"));
        car.put("updateDateTime", AccountRoutes.now());
        return AccountRoutes.reply(0, "保存成功");
    }

    /** The sources of the kind, newest first. */
    static List<Map<String, Object>> newest(Store store, Kind kind) {
        List<Map<String, Object>> list = new ArrayList<>(store.table(kind.table));
        Collections.reverse(list);
        return list;
    }

    static Map<String, Object> find(Kind kind, Store store, String id) {
        return find(store.table(kind.table), kind.id(), id);
    }

    private static Map<String, Object> find(List<Map<String, Object>> table, String key, String id) {
        for (Map<String, Object> row : table) {
            if (String.valueOf(row.get(key)).equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A flag-0 list reply holding at most num of the records under key. */
    private static Object list(String key, List<Map<String, Object>> records, int num) {
        Map<String, Object> answer = AccountRoutes.reply(0, "");
        answer.put(key, new ArrayList<>(records.subList(0, Math.min(num, records.size()))));
        return answer;
    }
}
