// Part of the replacement of the app's backend server, which can't be had (see ReplacementServer).
// Its endpoints for information-fee orders (sif) that open a source's contact to its payer, and the
// Alipay order string. Status "2" unpaid, "1" paid, "0" cancelled; infoType "0" truck, "1" cargo,
// "2" container source.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderRoutes {
    /** The information fee, in yuan, a setting of the server. */
    static final String FEE = "0.01";

    static void register(ReplacementServer server) {
        final Store store = server.store;
        create(server, "appTruckSourceInfoOrder.do", SourceRoutes.TRUCK, "车源信息费");
        create(server, "appGoodsOrder.do", SourceRoutes.CARGO, "货源信息费");
        create(server, "appContainerSourceOrder.do", SourceRoutes.CONTAINER, "箱源信息费");
        server.route("alipayPayServer.do", r -> {
            Map<String, Object> order = order(store, r.param("num"));
            Map<String, Object> answer = new LinkedHashMap<>();
            // No real Alipay here: the order string is built from the order, unsigned.
            answer.put("orderString", order == null ? "" : "out_trade_no=" + order.get("sipId")
                    + "&total_amount=" + order.get("infoFee") + "&subject=" + order.get("infoTitle"));
            return answer;
        });
        server.route("appAlipayReturn.do", r -> {
            Map<String, Object> order = order(store, r.param("orderId"));
            if (order == null || !"2".equals(order.get("status")) || !"1".equals(r.param("payStatus"))) {
                return AccountRoutes.reply(1, "订单状态错误");
            }
            order.put("status", "1");
            order.put("updateDateTime", AccountRoutes.now());
            return AccountRoutes.reply(0, "支付成功");
        });
        list(server, "appNotPaidOrderList.do", "2");
        list(server, "appPaidOrderList.do", "1");
        list(server, "appCancelOrderList.do", "0");
        server.route("appOrderParticulars.do", r -> {
            Map<String, Object> order = order(store, r.param("id"));
            if (order == null || !r.param("account").equals(order.get("payAccount"))) {
                return AccountRoutes.reply(1, "订单不存在");
            }
            SourceRoutes.Kind kind = kind((String) order.get("infoType"));
            Map<String, Object> source = SourceRoutes.find(kind, store, (String) order.get("infoId"));
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("sif", order);
            map.put("data", source == null ? SourceRoutes.blank(kind) : shown(kind, source, order));
            Map<String, Object> answer = AccountRoutes.reply(0, "");
            answer.put("map", map);
            return answer;
        });
        server.route("appCancelOneOrder.do", r -> {
            Map<String, Object> order = order(store, r.param("id"));
            if (order == null || !r.param("account").equals(order.get("payAccount"))
                    || !"2".equals(order.get("status"))) {
                return AccountRoutes.reply(1, "该订单不能取消");
            }
            order.put("status", "0");
            order.put("updateDateTime", AccountRoutes.now());
            return AccountRoutes.reply(0, "订单已取消");
        });
        server.route("deleteOrder.do", r -> {
            Map<String, Object> order = order(store, r.param("sipId"));
            if (order == null) {
                return AccountRoutes.reply(1, "订单不存在");
            }
            store.table("order").remove(order);
            return AccountRoutes.reply(0, "删除成功");
        });
    }

    /** Whether the account has paid the information fee of the source. */
    static boolean paid(Store store, String account, String infoType, String infoId) {
        for (Map<String, Object> order : store.table("order")) {
            if ("1".equals(order.get("status")) && account.equals(order.get("payAccount"))
                    && infoType.equals(order.get("infoType")) && infoId.equals(order.get("infoId"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order's source as the order shows it: its contact (联系人, phone and account) only once the
     * order is paid, as the detail endpoints open it to a payer.
     */
    private static Map<String, Object> shown(SourceRoutes.Kind kind, Map<String, Object> source, Map<String, Object> order) {
        Map<String, Object> shown = new LinkedHashMap<>(source);
        if (!"1".equals(order.get("status"))) {
            for (String field : new String[]{kind.prefix + "ContactName", kind.prefix + "PhoneNum", kind.account(), "clcCompanyName"}) {
                shown.replace(field, "");
            }
        }
        return shown;
    }

    /**
     * An order endpoint: the payer's unpaid order for the source (made now, or the one still open),
     * answered with the source under csi / tsi / ctsi.
     */
    private static void create(ReplacementServer server, String name, final SourceRoutes.Kind kind, final String title) {
        final Store store = server.store;
        server.route(name, r -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            String payer = r.param("payAccount");
            Map<String, Object> source = SourceRoutes.find(kind, store, r.param("id"));
            if (source == null || store.member(payer) == null) {
                return answer;
            }
            String infoId = String.valueOf(source.get(kind.id()));
            Map<String, Object> order = null;
            for (Map<String, Object> open : store.table("order")) {
                if ("2".equals(open.get("status")) && payer.equals(open.get("payAccount"))
                        && kind.infoType.equals(open.get("infoType")) && infoId.equals(open.get("infoId"))) {
                    order = open;
                }
            }
            if (order == null) {
                order = new LinkedHashMap<>();
                order.put("sipId", payer + "_" + infoId + "_" + System.currentTimeMillis());
                order.put("infoId", infoId);
                order.put("infoType", kind.infoType);
                order.put("infoTitle", title);
                order.put("infoFee", FEE);
                order.put("infoAccount", source.get(kind.account()));
                order.put("payAccount", payer);
                order.put("status", "2");
                order.put("createDateTime", AccountRoutes.now());
                order.put("updateDateTime", AccountRoutes.now());
                store.table("order").add(order);
            }
            answer.put("sif", order);
            answer.put(kind.prefix, shown(kind, source, order));
            return answer;
        });
    }

    /** An order list endpoint: the payer's orders in the status, newest first. */
    private static void list(ReplacementServer server, String name, final String status) {
        final Store store = server.store;
        server.route(name, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : store.table("order")) {
                if (status.equals(order.get("status")) && r.param("account").equals(order.get("payAccount"))) {
                    list.add(0, order);
                }
            }
            Map<String, Object> answer = AccountRoutes.reply(0, "");
            answer.put("newList", list);
            return answer;
        });
    }

    private static Map<String, Object> order(Store store, String sipId) {
        for (Map<String, Object> order : store.table("order")) {
            if (sipId.equals(order.get("sipId"))) {
                return order;
            }
        }
        return null;
    }

    private static SourceRoutes.Kind kind(String infoType) {
        return "0".equals(infoType) ? SourceRoutes.TRUCK : "2".equals(infoType) ? SourceRoutes.CONTAINER : SourceRoutes.CARGO;
    }
}
