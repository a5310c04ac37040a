package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The endpoints of the backend stand-in for the me tab: profile, addresses, settings, account closing, orders, invoices, red packets, messages and feedback.
 * State lists: "users", "cities" (ShengId, ShengName, CityRecordList), "addresses" (UserId and the
 * ReceiverAddressBean fields), "orders" (UserId, OrderId, ClassName, Cash, Time, State 0 unpaid,
 * 1 paid, 4 cancelled, OrderExpirationTime), "invoiceTitleTypes", "invoiceTips",
 * "invoiceApplications" and "invoices" (written by InsertInvoice, numbered in one TableId sequence;
 * application Status 4 rejected, invoice Status 6 refused), "redPackets" (UserId, Type 1
 * usable, 2 expired, 3 used), "messages", "feedback" (UserTel, TypeId, AnswerList).
 */
class MeRoutes {
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    static void register(final StubServer s) {
        // profile: the avatar and the nickname
        s.route("POST", "api/Upload", request -> {
            JsonArray urls = store(s, request);
            JsonObject user = s.find("users", "UserTableId", request.param("UserId"));
            if (urls.size() == 0) {
                return StubServer.fail("002", "请选择图片");
            }
            if (user != null && "0".equals(request.param("opType"))) {
                user.add("ImgUrl", urls.get(0));
            }
            return StubServer.ok(urls.get(0));
        });
        s.route("POST", "api/uploadFiles", request -> {
            JsonArray urls = store(s, request);
            return urls.size() == 0 ? StubServer.fail("002", "请选择文件") : StubServer.ok(urls);
        });
        s.route("POST", "api/Users", request -> {
            JsonObject body = request.json();
            JsonObject user = s.find("users", "UserTableId", body.get("UserId").getAsString());
            if (user == null) {
                return StubServer.fail("002", "用户不存在");
            }
            user.add("NickName", body.get("NickName"));
            JsonObject info = new JsonObject();
            info.add("NickName", user.get("NickName"));
            return StubServer.ok(info);
        });

        // addresses: api/CityDate lists the user's addresses when asked with a UserId, the
        // provinces and cities otherwise
        s.route("GET", "api/CityDate", request -> request.param("UserId") == null
                ? StubServer.ok(s.list("cities")) : StubServer.ok(s.where("addresses", "UserId", request.param("UserId"))));
        s.route("POST", "api/ReceiverAddress", request -> {
            JsonObject body = request.json();
            int tableId = body.get("TableId").getAsInt();
            JsonObject address = tableId == 0 ? new JsonObject() : s.find("addresses", "TableId", String.valueOf(tableId));
            if (address == null) {
                return StubServer.fail("002", "地址不存在");
            }
            if (tableId == 0) {
                address.addProperty("TableId", nextId(s.list("addresses"), "TableId"));
                address.addProperty("IsChangYong", s.where("addresses", "UserId", body.get("UserId").getAsString()).size() == 0);
                s.list("addresses").add(address);
            }
            for (String field : new String[]{"UserId", "ShouHuoRen", "Mobile", "ShengId", "ShiId", "DiZhi"}) {
                address.add(field, body.get(field));
            }
            address.addProperty("ShengName", "");
            address.addProperty("ShiName", "");
            for (JsonElement p : s.list("cities")) {
                JsonObject province = p.getAsJsonObject();
                if (province.get("ShengId").getAsInt() == address.get("ShengId").getAsInt()) {
                    address.add("ShengName", province.get("ShengName"));
                    for (JsonElement c : province.getAsJsonArray("CityRecordList")) {
                        if (c.getAsJsonObject().get("ShiId").getAsInt() == address.get("ShiId").getAsInt()) {
                            address.add("ShiName", c.getAsJsonObject().get("ShiName"));
                        }
                    }
                }
            }
            return StubServer.ok(null);
        });
        // with Status 1 the address becomes the default of its user; without Status it is deleted
        s.route("GET", "api/ReceiverAddress", request -> {
            JsonObject address = s.find("addresses", "TableId", request.param("TableId"));
            if (address == null) {
                return StubServer.fail("002", "地址不存在");
            }
            if (request.param("Status") == null) {
                s.list("addresses").remove(address);
            } else if ("1".equals(request.param("Status"))) {
                for (JsonElement e : s.where("addresses", "UserId", address.get("UserId").getAsString())) {
                    e.getAsJsonObject().addProperty("IsChangYong", e == address);
                }
            }
            return StubServer.ok(null);
        });

        // closing the account of the logged-in user
        s.route("POST", "api/AccountCancel", request -> {
            JsonObject user = s.user(request);
            if (user == null || !user.get("UserTableId").getAsString().equals(request.form("UserId"))) {
                return StubServer.fail("101", "请重新登录");
            }
            s.list("users").remove(user);
            return StubServer.ok(null);
        });

        // orders: listed by user, cancelled while unpaid
        s.route("GET", "AppV2/orderlist", request -> StubServer.page(s.where("orders", "UserId", request.param("userId")),
                request.intParam("pageIndex", 1), request.intParam("pageSize", 10)));
        s.route("GET", "ZalveTraClassApp/Order", request -> {
            JsonObject order = s.find("orders", "OrderId", request.param("orderId"));
            if (order == null || order.get("State").getAsInt() != 0) {
                return StubServer.fail("002", "订单不可取消");
            }
            order.addProperty("State", 4);
            return StubServer.ok(null);
        });

        // invoices
        s.route("GET", "InvoicesNew/InvoiceHeaduptype", request -> StubServer.ok(s.list("invoiceTitleTypes")));
        s.route("GET", "ZalveTraClassApp/InvoiceShows", request -> StubServer.ok(s.list("invoiceTips")));
        // the user's paid orders that no application holds yet
        s.route("GET", "InvoicesNew/MyOrderList", request -> {
            JsonArray open = new JsonArray();
            for (JsonElement e : s.where("orders", "UserId", request.param("UserId"))) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("State").getAsInt() == 1 && !invoiced(s, order.get("OrderId").getAsString())) {
                    open.add(invoiceOrder(order));
                }
            }
            return StubServer.page(open, request.intParam("PageIndex", 1), request.intParam("PageSize", 10));
        });
        // the orders of an application, or of an invoice (the two share one numbering)
        s.route("GET", "InvoicesNew/SelectedOrderList", request -> {
            JsonObject application = s.find("invoiceApplications", "TableId", request.param("TableId"));
            JsonObject invoice = s.find("invoices", "TableId", request.param("TableId"));
            JsonArray chosen = new JsonArray();
            if (application != null || invoice != null) {
                for (String id : application != null ? orderIds(application, "OrderIds") : orderIds(invoice, "OrderId")) {
                    JsonObject order = s.find("orders", "OrderId", id);
                    if (order != null) {
                        chosen.add(invoiceOrder(order));
                    }
                }
            }
            return StubServer.page(chosen, request.intParam("PageIndex", 1), request.intParam("PageSize", 10));
        });
        // an application starts in progress (2) with one invoice in progress (2) for its orders
        s.route("POST", "InvoicesNew/InsertInvoice", request -> {
            JsonObject body = request.json();
            String orders = body.get("OrderIds").getAsString();
            if (orders.isEmpty()) {
                return StubServer.fail("002", "请选择订单");
            }
            for (String id : orders.split("[,、]")) {
                JsonObject order = s.find("orders", "OrderId", id);
                if (order == null || order.get("State").getAsInt() != 1 || invoiced(s, id)) {
                    return StubServer.fail("101", "订单" + id + "不可开票");
                }
            }
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            JsonObject application = body.deepCopy();
            application.addProperty("TableId", Math.max(nextId(s.list("invoiceApplications"), "TableId"), nextId(s.list("invoices"), "TableId")));
            application.addProperty("Status", 2);
            application.addProperty("InvoiceCount", 1);
            application.addProperty("InvoicePriceString", String.format("%.2f", body.get("InvoicePrice").getAsDouble()));
            application.addProperty("InvoiceTypeString", body.get("InvoiceType").getAsInt() == 1 ? "电子发票" : "纸质发票");
            application.addProperty("CreateTimeString", now);
            application.addProperty("SelectedCount", orders.split("[,、]").length);
            s.list("invoiceApplications").add(application);
            JsonObject invoice = application.deepCopy();
            invoice.addProperty("TableId", application.get("TableId").getAsInt() + 1);
            invoice.add("ApplyId", application.get("TableId"));
            invoice.addProperty("OrderId", orders.replace(",", "、"));
            invoice.add("OrderPriceString", application.get("InvoicePriceString"));
            invoice.addProperty("ExpressageCompany", "");
            invoice.addProperty("ExpressageOddNumbers", "");
            s.list("invoices").add(invoice);
            return StubServer.ok(null);
        });
        s.route("GET", "InvoicesNew/InvoiceApply", request -> StubServer.page(s.where("invoiceApplications", "UserId", request.param("UserId")),
                request.intParam("PageIndex", 1), request.intParam("PageSize", 10)));
        s.route("GET", "InvoicesNew/ApplicationDetail", request -> {
            JsonObject application = s.find("invoiceApplications", "TableId", request.param("id"));
            return application == null ? StubServer.fail("002", "申请不存在") : StubServer.ok(application);
        });
        // one invoice by id, or the invoices of the user's application TableId
        s.route("GET", "InvoicesNew/Invoice", request -> {
            if (request.param("id") != null) {
                JsonObject invoice = s.find("invoices", "TableId", request.param("id"));
                return invoice == null ? StubServer.fail("002", "发票不存在") : StubServer.ok(invoice);
            }
            JsonArray ofApplication = new JsonArray();
            for (JsonElement e : s.where("invoices", "UserId", request.param("userId"))) {
                if (e.getAsJsonObject().get("ApplyId").getAsString().equals(request.param("TableId"))) {
                    JsonObject invoice = e.getAsJsonObject().deepCopy();
                    JsonArray names = new JsonArray();
                    for (String id : invoice.get("OrderId").getAsString().split("、")) {
                        JsonObject order = s.find("orders", "OrderId", id);
                        names.add(order == null ? id : order.get("ClassName").getAsString());
                    }
                    invoice.add("PackageNames", names);
                    ofApplication.add(invoice);
                }
            }
            return StubServer.page(ofApplication, request.intParam("PageIndex", 1), request.intParam("PageSize", 10));
        });

        // red packets of a type, messages
        s.route("GET", "api/MyRedPacketList", request -> {
            JsonArray ofType = new JsonArray();
            for (JsonElement e : s.where("redPackets", "UserId", request.param("userid"))) {
                if (e.getAsJsonObject().get("Type").getAsString().equals(request.param("type"))) {
                    ofType.add(e);
                }
            }
            return StubServer.page(ofType, request.intParam("pageindex", 1), request.intParam("pagesize", 10));
        });
        s.route("GET", "api/notice", request -> StubServer.page(s.where("messages", "UserId", request.param("userId")),
                request.intParam("pageIndex", 1), request.intParam("pageSize", 10)));

        // feedback threads: the list by phone, one thread by tableId; a post with TableId 0 opens
        // a thread, with a TableId it adds a follow-up to that thread
        s.route("GET", "ZalveTraClassApp/Feedback", request -> {
            if (request.param("tableId") != null) {
                JsonObject thread = s.find("feedback", "TableId", request.param("tableId"));
                return thread == null ? StubServer.fail("002", "反馈不存在") : StubServer.ok(thread);
            }
            JsonArray threads = new JsonArray();
            for (JsonElement e : s.where("feedback", "UserTel", request.param("userTel"))) {
                JsonObject thread = e.getAsJsonObject();
                JsonArray answers = thread.getAsJsonArray("AnswerList");
                JsonObject last = answers.get(answers.size() - 1).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("TableId", thread.get("TableId"));
                row.add("TypeId", thread.get("TypeId"));
                row.addProperty("ReplyState", last.get("IsAnswer").getAsBoolean() ? 2 : 1);
                row.add("Content", answers.get(0).getAsJsonObject().get("Content"));
                row.add("UpdateTime", last.get("CreateTime"));
                threads.add(row);
            }
            return StubServer.page(threads, request.intParam("PageIndex", 1), request.intParam("PageSize", 10));
        });
        s.route("POST", "ZalveTraClassApp/Feedback", request -> {
            JsonObject body = request.json();
            JsonObject entry = new JsonObject();
            entry.add("Content", body.get("Content"));
            entry.addProperty("CreateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            entry.addProperty("IsAnswer", false);
            entry.add("Img", body.has("Img") ? body.get("Img") : new JsonArray());
            int tableId = body.get("TableId").getAsInt();
            JsonObject thread = tableId == 0 ? new JsonObject() : s.find("feedback", "TableId", String.valueOf(tableId));
            if (thread == null || tableId != 0 && !thread.get("UserTel").getAsString().equals(body.get("UserTel").getAsString())) {
                return StubServer.fail("002", "反馈不存在");
            }
            if (tableId == 0) {
                thread.addProperty("TableId", nextId(s.list("feedback"), "TableId"));
                thread.add("UserTel", body.get("UserTel"));
                thread.add("TypeId", body.get("TypeId"));
                thread.add("AnswerList", new JsonArray());
                s.list("feedback").add(thread);
            }
            thread.getAsJsonArray("AnswerList").add(entry);
            return StubServer.ok(null);
        });
    }

    /** Keeps the names of the files of a multipart body and answers their addresses on the stand-in. */
    private static JsonArray store(StubServer s, StubServer.Request request) {
        JsonArray urls = new JsonArray();
        Matcher m = FILE_NAME.matcher(request.body);
        while (m.find()) {
            String url = s.url() + "uploads/" + (s.list("uploads").size() + 1) + "_" + m.group(1);
            s.list("uploads").add(new JsonPrimitive(url));
            urls.add(url);
        }
        return urls;
    }

    private static int nextId(JsonArray list, String field) {
        int max = 0;
        for (JsonElement e : list) {
            max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    /**
     * Whether a live application holds the order: one not rejected (Status 4) whose invoices of the
     * order, if it has any, are not all refused (Status 6).
     */
    private static boolean invoiced(StubServer s, String orderId) {
        for (JsonElement e : s.list("invoiceApplications")) {
            JsonObject application = e.getAsJsonObject();
            if (application.get("Status").getAsInt() == 4 || !orderIds(application, "OrderIds").contains(orderId)) {
                continue;
            }
            boolean refused = false;
            for (JsonElement i : s.where("invoices", "ApplyId", application.get("TableId").getAsString())) {
                JsonObject invoice = i.getAsJsonObject();
                if (orderIds(invoice, "OrderId").contains(orderId)) {
                    if (invoice.get("Status").getAsInt() != 6) {
                        return true;
                    }
                    refused = true;
                }
            }
            if (!refused) {
                return true;
            }
        }
        return false;
    }

    private static java.util.List<String> orderIds(JsonObject o, String field) {
        return java.util.Arrays.asList(o.get(field).getAsString().split("[,、]"));
    }

    /** An order as the invoice screens list it. */
    private static JsonObject invoiceOrder(JsonObject order) {
        JsonObject o = new JsonObject();
        o.addProperty("OrderId", order.get("OrderId").getAsString());
        o.add("CreateDate", order.get("Time"));
        o.add("OrderPrice", order.get("Cash"));
        o.add("InvoicableAmount", order.get("Cash"));
        JsonArray names = new JsonArray();
        names.add(order.get("ClassName"));
        o.add("PackageName", names);
        return o;
    }
}
