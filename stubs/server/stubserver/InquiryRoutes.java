// Part of the replacement of the app's backend server, which can't be had (see ReplacementServer).
// Its endpoints for inquiries (询价单, table "inquiry", the ini* fields of the inquiry beans) and the
// offers made on them (table "inquiryOrder", the ioi* fields; ioiIciId is the iniId and ioiMemberId
// the offerer's mrId, both as Strings). An offer's ioiQuotesState: "0" waiting for comparison
// (待比价), "1" deal, "2" cancelled on the cargo owner's or operator's side (a rejection is kept as
// such an offer too), "3" cancelled by the truck owner, "4" lost because another offer closed the
// inquiry (shown as 货源被抢). An inquiry's iniOfferNum: "0" no waiting offer, "1" offered, "2" closed
// by a deal; iniExceptionFlag "1" = flowed out to the operators' pool; iniInjectFlag "1" = rejected
// (reason in iniYuliu4); iniYuliu1 "1" = deleted by its publisher.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class InquiryRoutes {
    static final String INQUIRIES = "inquiry";
    static final String OFFERS = "inquiryOrder";
    static final int PAGE = 10;
    /** The fixed side of a 去程/回程 route, shown (not sent) by the publishing form. */
    static final String PARK = "陆港园区";
    static final String[] FORM = {"iniInquiryName", "iniUnloadTime", "iniGoodsDesc", "iniGoodsNumber",
            "iniGoodsWeight", "iniGoodsVolume", "iniGoodsPacking", "iniStackFlag", "iniOrganizationCode",
            "iniAgeing", "iniAgeingAsk"};
    static final String[] MEMBER = {"mrId", "mrAccount", "mrPhoneNum", "mrRole", "mrAuthenticateFlag",
            "mrNikename", "mrHeadImage", "mrEmail", "mrSex", "mrProvince", "mrCity", "mrDistrict", "mrPlace",
            "updateDateTime", "createDateTime"};
    static final String[] PLACES = {"iniUnloadAddress", "iniPartAddress"};
    static final List<String> WAITING = Arrays.asList("0", "4");
    static final List<String> DEAL = Arrays.asList("1");
    static final List<String> OWNER_CANCELLED = Arrays.asList("2");
    static final List<String> CAR_CANCELLED = Arrays.asList("3");

    static void register(ReplacementServer server) {
        final Store store = server.store;
        store.table("inquiryCost").add(costRule(store));

        // Publishing and my inquiries. The app judges these three by the reason phrase "OK" only;
        // a refusal throws, which answers 500.
        server.route("InsertInquiryInfoControllerSelete.do", r -> {
            if (store.member(r.param("account")) == null) {
                throw new IllegalArgumentException("no such member");
            }
            Map<String, Object> ini = new LinkedHashMap<>();
            ini.put("iniId", store.nextId());
            ini.put("intAccount", r.param("account"));
            ini.put("iniCreateTime", System.currentTimeMillis());
            for (String key : new String[]{"iniExpiryDate", "iniYuliu2", "iniYuliu3", "iniYuliu4", "iniCityLocation"}) {
                ini.put(key, "");
            }
            for (String key : new String[]{"iniBrowseTimes", "iniGrabFlag", "iniGroomFlag", "iniYuliu1", "iniMakingState",
                    "iniOfferNum", "iniExceptionFlag", "iniInjectFlag"}) {
                ini.put(key, "0");
            }
            // The form sends all four place fields, empty where its route doesn't set them; the
            // route picks: 0 iniUnloadAddress1 (delivered to the park), 1 iniPartAddress2 (loaded
            // at the park), 2 iniUnloadAddress and iniPartAddress.
            String fortune = r.param("iniFortune");
            String unload = "0".equals(fortune) ? r.param("iniUnloadAddress1") : "2".equals(fortune) ? r.param("iniUnloadAddress") : "";
            String part = "1".equals(fortune) ? r.param("iniPartAddress2") : "2".equals(fortune) ? r.param("iniPartAddress") : "";
            fill(store, ini, r, unload, part);
            store.table(INQUIRIES).add(ini);
            return state(0, "发布成功");
        });
        server.route("updateDetailInquiry.do", r -> {
            fill(store, own(store, r), r, r.param("iniUnloadAddress"), r.param("iniPartAddress"));
            return state(0, "修改成功");
        });
        server.route("againDetailInquiry.do", r -> {
            Map<String, Object> ini = own(store, r);
            fill(store, ini, r, r.param("iniUnloadAddress"), r.param("iniPartAddress"));
            ini.put("iniCreateTime", System.currentTimeMillis());
            ini.put("iniInjectFlag", "0");
            ini.put("iniYuliu4", "");
            ini.put("iniExceptionFlag", "0");
            ini.put("iniYuliu1", "0");
            ini.put("iniOfferNum", "0");
            countOffers(store, ini);
            return state(0, "发布成功");
        });
        server.route("singleDetailInquiryInfo.do", r -> map("model",
                map("iciCargoInfo", view(store, inquiry(store, r.param("iniId")), viewer(store, r)))));
        server.route("showMyInquiryCargoInfoBy.do", r -> {
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> ini : newest(store.table(INQUIRIES), "iniCreateTime", "iniId")) {
                if (r.param("account").equals(ini.get("intAccount")) && !"1".equals(ini.get("iniYuliu1"))
                        && matches(r, ini, null, "iniUnloadAddress", "iniPartAddress", "iniFortune", "iniGoodsVolume", "iniGoodsWeight")) {
                    data.add(view(store, ini, viewer(store, r)));
                }
            }
            return map("state", 0, "message", "", "data", data);
        });
        server.route("deleteMyInquiryCargoInfo.do", r -> {
            Map<String, Object> ini = inquiry(store, r.param("iniId"));
            if (ini == null) {
                return state(1, "删除失败");
            }
            ini.put("iniYuliu1", "1");
            return state(0, "删除成功");
        });

        // The truck owners' hall: every inquiry not deleted, newest first; "对你有利" puts first the
        // ones the viewer can still quote, then those with the fewest waiting offers.
        server.route("findInqueryInfoPage1.do", r -> map("mrId", viewer(store, r),
                "page", map("list", page(inquiries(store, r), r))));
        server.route("findInqueryInfoPage.do", r -> {
            final String me = viewer(store, r);
            List<Object> list = inquiries(store, r);
            list.sort(Comparator.comparingInt((Object o) -> quotable((Map<?, ?>) o) && !"已抢单".equals(((Map<?, ?>) o).get("iniYuliu2")) ? 0 : 1)
                    .thenComparingInt(o -> offers(store, ((Map<?, ?>) o).get("iniId"), Arrays.asList("0")).size()));
            return map("mrId", me, "list", list);
        });
        server.route("findInqueryInfo.do", r -> map("list", page(inquiries(store, r, "iniUnloadAddress", "iniPartAddress",
                "iniOrganizationCode", "iniGoodsVolume", "iniGoodsWeight", "iniGoodsDesc", "iniFortune"), r)));
        server.route("insertInquiryOrderInfoSelect1.do", r -> {
            Map<String, Object> ini = inquiry(store, r.param("ioiIciId"));
            String memberId = r.param("ioiMemberId");
            if (ini == null || store.memberById(memberId) == null) {
                return state(0, "报价失败");
            }
            if (!quotable(ini)) {
                return state(2, "货源被抢啦");
            }
            Map<String, Object> mine = quoteOf(store, ini.get("iniId"), memberId);
            if (mine != null) {
                // A second quote from the hall (which sends the account) is refused; the 已抢单
                // screen's re-quote (no account) changes the member's waiting offer.
                if (!r.param("account").isEmpty() || !"0".equals(mine.get("ioiQuotesState"))) {
                    return state(3, "不能重复抢单");
                }
                copy(r, mine, "ioiQuotes", "ioiYuliu2", "ioiYuliu3");
                mine.put("ioiUpdateTime", System.currentTimeMillis());
                return state(1, "报价成功");
            }
            copy(r, offer(store, ini, memberId, "0"), "ioiQuotes", "ioiYuliu2", "ioiYuliu3");
            ini.put("iniOfferNum", "1");
            return state(1, "报价成功");
        });
        server.route("injectInquiryCargoInfo.do", r -> {
            Map<String, Object> ini = inquiry(store, r.param("iniId"));
            Map<String, Object> member = store.member(r.param("account"));
            if (ini == null || member == null) {
                return state(1, "驳回失败");
            }
            String reason = r.param("injectReason");
            ini.put("iniInjectFlag", "1");
            ini.put("iniYuliu4", reason);
            offer(store, ini, String.valueOf(member.get("mrId")), "2").put("ioiYuliu3", reason);
            store.addNotice((String) ini.get("intAccount"), "您的询价单（" + ini.get("iniGoodsDesc") + " "
                    + ini.get("iniUnloadAddress") + "-->" + ini.get("iniPartAddress") + "）已被驳回，原因：" + reason);
            List<Map<String, Object>> notices = store.table("notice");
            return map("state", 0, "message", "驳回成功", "data", notices.get(notices.size() - 1));
        });
        server.route("intelligentFlowInOut.do", r -> {
            Map<String, Object> ini = inquiry(store, r.param("iniIciId"));
            if (ini == null) {
                return state(1, "操作失败");
            }
            ini.put("iniExceptionFlag", "1".equals(r.param("iniExceptionFlag")) ? "1" : "0");
            return state(0, "操作成功");
        });

        // The truck owner's offers: 已抢单 (waiting or lost), 已完成, 已取消.
        server.route("selectInquiryOrderInfoforCarPage.do", r -> paged(r, rows(store, r, true, WAITING, true)));
        server.route("selectInquiryOrderInfoforCar.do", r -> array(r, rows(store, r, true, WAITING, true, PLACES)));
        server.route("selectInquiryOrderInfoforCarSuccessPage.do", r -> paged(r, rows(store, r, true, DEAL, true)));
        server.route("selectInquiryOrderInfoforCarSuccess.do", r -> array(r, rows(store, r, true, DEAL, true,
                "iniUnloadAddress", "iniPartAddress", "ioiInquiryNumber", "iniFortune")));
        server.route("selectInquiryOrderInfoforCarCancelPage.do", r -> paged(r, rows(store, r, true, CAR_CANCELLED, true)));
        server.route("selectInquiryOrderInfoforCarCancel.do", r -> array(r, rows(store, r, true, CAR_CANCELLED, true, PLACES)));
        server.route("cancelInquiryOrderInfoOrder.do", r -> {
            boolean done = false;
            for (Map<String, Object> o : find(store, r, WAITING)) {
                set(o, "3");
                done = true;
            }
            countOffers(store, inquiry(store, r.param("ioiIciId")));
            return done ? state(0, "取消成功") : state(1, "取消失败");
        });
        server.route("deleteInquiryOrderInfoBycId.do", r -> store.table(OFFERS).removeAll(find(store, r,
                Arrays.asList(r.param("ioiQuotesState")))) ? state(0, "删除成功") : state(1, "删除失败"));

        // The cargo owner's inquiries: those with waiting offers (one row each), deals, cancelled ones.
        server.route("distinctInquiryOrderInfoSelecticiId.do", r -> paged(r, distinct(rows(store, r, false, Arrays.asList("0"), false, PLACES))));
        server.route("distinctInquiryOrderInfoSelecticiIdNoPage.do", r -> array(r, distinct(rows(store, r, false,
                Arrays.asList("0"), false, "iniUnloadAddress", "iniPartAddress", "iniGoodsWeight", "iniGoodsVolume"))));
        server.route("selectAllInquiryOrderInfoSuccess.do", r -> paged(r, rows(store, r, false, DEAL, true, PLACES)));
        server.route("selectAllInquiryOrderInfoSuccessNoPage.do", r -> array(r, rows(store, r, false, DEAL, true,
                "iniUnloadAddress", "ioiInquiryNumber", "iniFortune", "iniPartAddress")));
        server.route("selectAllInquiryOrderInfoCancel.do", r -> paged(r, rows(store, r, false, OWNER_CANCELLED, true, PLACES)));
        server.route("selectAllInquiryOrderInfoCancelNoPage.do", r -> array(r, rows(store, r, false, OWNER_CANCELLED, true, PLACES)));
        server.route("selectInquiryCargoInfoDetail1.do", r -> map("state", 0, "message", "", "data", deals(store, r)));
        server.route("cancelInquiryCargoInfoOne1.do", r -> {
            List<Map<String, Object>> found = find(store, r, DEAL);
            for (Map<String, Object> o : found) {
                set(o, "2");
            }
            return found.isEmpty() ? state(1, "取消失败") : state(0, "取消成功");
        });

        // The operators' intelligent inquiry: the pool of flowed-out inquiries, their offers.
        server.route("intelligentInquirySelecticiId.do", r -> {
            List<Object> pool = new ArrayList<>();
            for (Object o : inquiries(store, r, "iniUnloadAddress", "iniPartAddress", "iniGoodsWeight", "iniGoodsVolume")) {
                Map<?, ?> ini = (Map<?, ?>) o;
                if ("1".equals(ini.get("iniExceptionFlag")) && !"1".equals(ini.get("iniInjectFlag")) && !"2".equals(ini.get("iniOfferNum"))) {
                    pool.add(ini);
                }
            }
            return paged(r, pool);
        });
        server.route("intelligentDetailInquiryInfo.do", r -> {
            Map<String, Object> ini = inquiry(store, r.param("iniId"));
            Map<String, Object> cost = costFor(store, ini);
            String price = ini == null ? "" : price(cost, ini);
            return map("state", 0, "message", "", "data", map("iciCargoInfo", view(store, ini, viewer(store, r)),
                    "price", price, "foreignPrice", price.isEmpty() ? "" : outside(Double.parseDouble(price),
                            Double.parseDouble((String) cost.get("icPercentNum"))),
                    "InquiryCost", cost, "member", member(store.member(r.param("account")))));
        });
        server.route("insertIntelligentInquiryOrderInfo.do", r -> {
            Map<String, Object> ini = inquiry(store, r.param("ioiIciId"));
            String memberId = r.param("ioiMemberId");
            if (ini == null || store.memberById(memberId) == null || "2".equals(ini.get("iniOfferNum"))
                    || "1".equals(ini.get("iniInjectFlag"))) {
                return state(0, "提交失败");
            }
            for (Map<String, Object> o : offers(store, ini.get("iniId"), Arrays.asList("0"))) {
                set(o, "4");
            }
            copy(r, offer(store, ini, memberId, "1"), "ioiQuotes", "ioiYuliu1", "ioiYuliu3");
            ini.put("iniOfferNum", "2");
            return state(1, "提交成功");
        });
        server.route("intelligentInquirySuccess.do", r -> paged(r, rows(store, r, true, DEAL, true,
                "iniUnloadAddress", "iniPartAddress", "ioiInquiryNumber", "iniFortune")));
        server.route("selectInquiryCargoInfoDetail345.do", r -> map("state", 0, "message", "", "data", map("we", deals(store, r))));
        server.route("selectInquiryOrderInfoforCarCancel123.do", r -> paged(r, rows(store, r, true, OWNER_CANCELLED, true, PLACES)));
    }

    /** Writes the posted form into the inquiry; photos are kept and the HTML's img src pointed at them. */
    private static void fill(Store store, Map<String, Object> ini, ReplacementServer.Request r, String unload, String part) {
        String fortune = r.param("iniFortune");
        ini.put("iniFortune", fortune);
        place(ini, unload.isEmpty() && "1".equals(fortune) ? PARK : unload,
                "iniUnloadAddress", "iniUnloadProvince", "iniUnloadCity", "iniUnloalDistinct");
        place(ini, part.isEmpty() && "0".equals(fortune) ? PARK : part,
                "iniPartAddress", "iniPartProvince", "iniPartCity", "iniPartDistinct");
        copy(r, ini, FORM);
        String size = r.param("iniGoodsSize");
        ini.put("iniGoodsSize", size.isEmpty() ? "" : size + r.param("iniGoodsSizeUnit"));
        String details = r.param("iniDetails");
        for (ReplacementServer.Upload photo : r.files("photo")) {
            details = details.replaceAll("(src\\s*=\\s*[\"'])(?:[^\"']*/)?" + Pattern.quote(photo.fileName) + "([\"'])",
                    "$1" + Matcher.quoteReplacement(store.saveFile(photo)) + "$2");
        }
        ini.put("iniDetails", details);
        ini.put("iniUpdateTime", System.currentTimeMillis());
    }

    /** Keeps a "省-市-区" (or "省-区") address and its parts. */
    private static void place(Map<String, Object> ini, String address, String... keys) {
        String[] parts = address.split("-");
        ini.put(keys[0], address);
        ini.put(keys[1], parts.length >= 2 ? parts[0] : "");
        ini.put(keys[2], parts.length == 3 ? parts[1] : "");
        ini.put(keys[3], parts.length >= 2 ? parts[parts.length - 1] : "");
    }

    /** The inquiry iniId that the request's account published. */
    private static Map<String, Object> own(Store store, ReplacementServer.Request r) {
        Map<String, Object> ini = inquiry(store, r.param("iniId"));
        if (ini == null || !r.param("account").equals(ini.get("intAccount"))) {
            throw new IllegalArgumentException("not the publisher's inquiry");
        }
        return ini;
    }

    static Map<String, Object> inquiry(Store store, String iniId) {
        for (Map<String, Object> ini : store.table(INQUIRIES)) {
            if (String.valueOf(ini.get("iniId")).equals(iniId)) {
                return ini;
            }
        }
        return null;
    }

    /** The requesting account's mrId as a String, "" when it is no member. */
    private static String viewer(Store store, ReplacementServer.Request r) {
        Map<String, Object> member = store.member(r.param("account"));
        return member == null ? "" : String.valueOf(member.get("mrId"));
    }

    /** The inquiry as sent: iniYuliu2 tells whether the viewer has quoted it. */
    private static Map<String, Object> view(Store store, Map<String, Object> ini, String viewerId) {
        if (ini == null) {
            return null;
        }
        Map<String, Object> view = new LinkedHashMap<>(ini);
        view.put("iniYuliu2", quoteOf(store, ini.get("iniId"), viewerId) == null ? "未抢单" : "已抢单");
        return view;
    }

    /** Inquiries not deleted, newest first, as the request's viewer sees them, filtered by the keys. */
    private static List<Object> inquiries(Store store, ReplacementServer.Request r, String... filters) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> ini : newest(store.table(INQUIRIES), "iniCreateTime", "iniId")) {
            if (!"1".equals(ini.get("iniYuliu1")) && matches(r, ini, null, filters)) {
                list.add(view(store, ini, viewer(store, r)));
            }
        }
        return list;
    }

    private static boolean quotable(Map<?, ?> ini) {
        return !"2".equals(ini.get("iniOfferNum")) && !"1".equals(ini.get("iniInjectFlag"))
                && !"1".equals(ini.get("iniExceptionFlag")) && !"1".equals(ini.get("iniYuliu1"));
    }

    /** The member's offer on the inquiry that still stands (not cancelled by either side). */
    private static Map<String, Object> quoteOf(Store store, Object iniId, String memberId) {
        for (Map<String, Object> o : offers(store, iniId, Arrays.asList("0", "1", "4"))) {
            if (o.get("ioiMemberId").equals(memberId)) {
                return o;
            }
        }
        return null;
    }

    /** The inquiry's offers in the states. */
    private static List<Map<String, Object>> offers(Store store, Object iniId, List<String> states) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : store.table(OFFERS)) {
            if (o.get("ioiIciId").equals(String.valueOf(iniId)) && states.contains(o.get("ioiQuotesState"))) {
                list.add(o);
            }
        }
        return list;
    }

    /** The offers of the request's ioiIciId and ioiMemberId in the states. */
    private static List<Map<String, Object>> find(Store store, ReplacementServer.Request r, List<String> states) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : offers(store, r.param("ioiIciId"), states)) {
            if (o.get("ioiMemberId").equals(r.param("ioiMemberId"))) {
                list.add(o);
            }
        }
        return list;
    }

    private static Map<String, Object> offer(Store store, Map<String, Object> ini, String memberId, String state) {
        Map<String, Object> o = new LinkedHashMap<>();
        int id = store.nextId();
        long now = System.currentTimeMillis();
        o.put("ioiId", id);
        o.put("ioiIciId", String.valueOf(ini.get("iniId")));
        o.put("ioiMemberId", memberId);
        o.put("ioiQuotes", "");
        o.put("ioiQuotesState", state);
        o.put("ioiCreateTime", now);
        o.put("ioiUpdateTime", now);
        o.put("ioiInquiryNumber", new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + id);
        for (String key : new String[]{"ioiYuliu1", "ioiYuliu2", "ioiYuliu3", "ioiYuliu4"}) {
            o.put(key, "");
        }
        store.table(OFFERS).add(o);
        return o;
    }

    private static void set(Map<String, Object> offer, String state) {
        offer.put("ioiQuotesState", state);
        offer.put("ioiUpdateTime", System.currentTimeMillis());
    }

    /** iniOfferNum of an inquiry not closed: "1" while it has a waiting offer, else "0". */
    private static void countOffers(Store store, Map<String, Object> ini) {
        if (ini != null && !"2".equals(ini.get("iniOfferNum"))) {
            ini.put("iniOfferNum", offers(store, ini.get("iniId"), Arrays.asList("0")).isEmpty() ? "0" : "1");
        }
    }

    /**
     * Offers in the states, newest first, with their inquiryCargoInfo (and member when asked): made
     * by the request's account (asOfferer) or made on its inquiries; filtered by the keys.
     */
    private static List<Object> rows(Store store, ReplacementServer.Request r, boolean asOfferer, List<String> states,
                                     boolean withMember, String... filters) {
        String me = viewer(store, r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> o : newest(store.table(OFFERS), "ioiUpdateTime", "ioiId")) {
            Map<String, Object> ini = inquiry(store, (String) o.get("ioiIciId"));
            if (ini != null && states.contains(o.get("ioiQuotesState")) && matches(r, ini, o, filters)
                    && (asOfferer ? me.equals(o.get("ioiMemberId")) : r.param("account").equals(ini.get("intAccount")))) {
                rows.add(row(store, o, ini, withMember));
            }
        }
        return rows;
    }

    private static Map<String, Object> row(Store store, Map<String, Object> o, Map<String, Object> ini, boolean withMember) {
        Map<String, Object> row = new LinkedHashMap<>(o);
        row.put("inquiryCargoInfo", view(store, ini, (String) o.get("ioiMemberId")));
        if (withMember) {
            row.put("member", member(store.memberById((String) o.get("ioiMemberId"))));
        }
        return row;
    }

    /** One row per inquiry, leaving out inquiries their publisher deleted. */
    private static List<Object> distinct(List<Object> rows) {
        Set<Object> seen = new HashSet<>();
        List<Object> list = new ArrayList<>();
        for (Object o : rows) {
            Map<?, ?> ini = (Map<?, ?>) ((Map<?, ?>) o).get("inquiryCargoInfo");
            if (!"1".equals(ini.get("iniYuliu1")) && seen.add(ini.get("iniId"))) {
                list.add(o);
            }
        }
        return list;
    }

    /** The deals (with member) on the request's ioiIciId. */
    private static List<Object> deals(Store store, ReplacementServer.Request r) {
        List<Object> list = new ArrayList<>();
        Map<String, Object> ini = inquiry(store, r.param("ioiIciId"));
        for (Map<String, Object> o : offers(store, r.param("ioiIciId"), DEAL)) {
            list.add(row(store, o, ini, true));
        }
        return list;
    }

    /** The member as the inquiry beans' MemberBean reads it (no password; mrArroleFlag an int). */
    private static Map<String, Object> member(Map<String, Object> member) {
        Map<String, Object> view = new LinkedHashMap<>();
        if (member != null) {
            for (String key : MEMBER) {
                Object value = member.get(key);
                view.put(key, value == null ? "" : value);
            }
            view.put("mrArroleFlag", 0);
        }
        return view;
    }

    /**
     * Whether the inquiry (and offer) match the request's filters: an empty filter matches all;
     * iniFortune must be equal; an address matches when it holds every part of a "省-市-区" filter
     * (全国 = any); other fields match when they contain the filter text.
     */
    private static boolean matches(ReplacementServer.Request r, Map<String, Object> ini, Map<String, Object> offer, String... keys) {
        for (String key : keys) {
            String want = r.param(key).trim();
            String have = String.valueOf(key.startsWith("ioi") ? offer.get(key) : ini.get(key));
            if (want.isEmpty()) {
                continue;
            }
            if (key.equals("iniFortune")) {
                if (!want.equals(have)) {
                    return false;
                }
            } else if (key.equals("iniUnloadAddress") || key.equals("iniPartAddress")) {
                for (String part : want.split("-")) {
                    if (!part.isEmpty() && !part.equals("全国") && !have.contains(part)) {
                        return false;
                    }
                }
            } else if (!have.contains(want)) {
                return false;
            }
        }
        return true;
    }

    /** Newest first by the time key, later ids first among equal times. */
    private static List<Map<String, Object>> newest(List<Map<String, Object>> table, final String time, final String id) {
        List<Map<String, Object>> list = new ArrayList<>(table);
        list.sort(Comparator.comparingLong((Map<String, Object> m) -> ((Number) m.get(time)).longValue())
                .thenComparingInt(m -> ((Number) m.get(id)).intValue()).reversed());
        return list;
    }

    /** Page currentPage (1-based, 10 a page) of the rows; all rows when no page is asked for. */
    private static List<Object> page(List<Object> rows, ReplacementServer.Request r) {
        if (r.param("currentPage").isEmpty()) {
            return rows;
        }
        int from = Math.max(0, (Integer.parseInt(r.param("currentPage").trim()) - 1) * PAGE);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE, rows.size())));
    }

    private static Map<String, Object> paged(ReplacementServer.Request r, List<Object> rows) {
        return map("state", 0, "message", "", "data", map("list", page(rows, r)));
    }

    private static Map<String, Object> array(ReplacementServer.Request r, List<Object> rows) {
        return map("state", 0, "message", "", "data", page(rows, r));
    }

    private static Map<String, Object> state(int state, String message) {
        return map("state", state, "message", message);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static void copy(ReplacementServer.Request r, Map<String, Object> record, String... keys) {
        for (String key : keys) {
            record.put(key, r.param(key));
        }
    }

    /**
     * The price quoted to the cargo owner as the operator screen counts it: the cost plus
     * icPercentNum of it (to the cent), rounded up to a multiple of 10.
     */
    private static String outside(double price, double percent) {
        double foreign = Math.round(price * (1 + percent) * 100) / 100.0;
        if (foreign % 10 != 0) {
            foreign = ((int) foreign / 10 + 1) * 10;
        }
        return String.format(Locale.ROOT, "%.1f", foreign);
    }

    /**
     * The cost rule the server ships: one rule for every province, city and route (empty = any),
     * 100 for loading and 100 for delivery, 0.2 a KG or 50 a CBM (whichever costs more), a 10% markup.
     */
    private static Map<String, Object> costRule(Store store) {
        return map("icId", store.nextId(), "icProvinceName", "", "icCityName", "", "icForturnType", "",
                "icCreateTime", System.currentTimeMillis(), "icLoadCost", "100", "icDeliveryCost", "100",
                "icVolumeMin", "0", "icVolumeMax", "", "icWeightMin", "0", "icWeightMax", "",
                "icVolumeCost", "50", "icWeightCost", "0.2", "icPercentNum", "0.1");
    }

    /**
     * The cost of the inquiry by the rule: loading and delivery plus its weight or its volume
     * charged, whichever comes to more (a weight or volume that is no number counts 0).
     */
    private static String price(Map<String, Object> rule, Map<String, Object> ini) {
        double freight = Math.max(number(ini.get("iniGoodsWeight")) * number(rule.get("icWeightCost")),
                number(ini.get("iniGoodsVolume")) * number(rule.get("icVolumeCost")));
        double cost = number(rule.get("icLoadCost")) + number(rule.get("icDeliveryCost")) + freight;
        return new BigDecimal(cost).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The number a text starts with ("1000KG" gives 1000), 0 when it starts with none. */
    private static double number(Object text) {
        Matcher m = Pattern.compile("^\\s*(\\d+(\\.\\d+)?)").matcher(String.valueOf(text));
        return m.find() ? Double.parseDouble(m.group(1)) : 0;
    }

    /** The first cost rule whose province, city and route fit the inquiry (empty fits all). */
    private static Map<String, Object> costFor(Store store, Map<String, Object> ini) {
        List<Map<String, Object>> rules = store.table("inquiryCost");
        for (Map<String, Object> rule : rules) {
            if (ini != null && fits(rule.get("icProvinceName"), ini.get("iniUnloadProvince"))
                    && fits(rule.get("icCityName"), ini.get("iniUnloadCity")) && fits(rule.get("icForturnType"), ini.get("iniFortune"))) {
                return rule;
            }
        }
        return rules.get(0);
    }

    private static boolean fits(Object rule, Object value) {
        return "".equals(rule) || rule.equals(value);
    }
}
