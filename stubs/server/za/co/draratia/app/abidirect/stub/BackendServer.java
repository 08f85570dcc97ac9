// Stand-in for the app's backend service (the replacement server of stubs/): see the class comment below.
package za.co.draratia.app.abidirect.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had: the JSON service behind Globals.getServiceUrl()
 * (and FetchDataTask.URL), the files its data links to (/files/...) and the user-reports page
 * (.../flow.html). A JDK HTTP server on 127.0.0.1, started in-process by the tests and the start
 * command. It answers only the methods the app calls, from the seed file (stubs/seed.json), and keeps
 * what the app posts in memory only. Seed text may use {base} (this server's URL) and {date+N}
 * (today plus N days, yyyy-MM-dd).
 */
public class BackendServer {

    public static final String SERVICE_PATH = "/abi/abiandroid/abiservice.php";

    private static final Set<String> WRITES = new HashSet<>(Arrays.asList("saveOutletLogin", "saveOutletLogout",
            "saveChecklistResults", "saveLOSChecklistResults", "saveCoolerVerification", "saveNoCooler",
            "saveCoolerFaultReport", "saveVehicleRegistration", "saveNewProspect", "saveManagerCoachingComments",
            "order", "saveRedmartOrder", "stockTake", "updatePassword", "resetPassword", "loginMdmFailureLog"));
    private static final String[] OUTLET_KEYS = {"outlets", "delivery_dates", "delivery_night_dates", "order_history",
            "materials_account_layers", "stock_take_history", "manager_coaching_comments", "outlet_checklists",
            "outlet_forced_checklists", "listings", "listings_plant", "verification_history", "tag_numbers",
            "product_listing_groups"};

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String url;
    private final JSONObject seed;
    private final JSONObject tables;
    private final JSONArray visits = new JSONArray();
    private final Set<String> processed = new HashSet<>();
    private final Map<String, List<JSONObject>> received = new HashMap<>();

    /** Starts on 127.0.0.1:port (0 = a free port) with stubs/seed.json. */
    public static BackendServer start(int port) throws IOException {
        return start(port, new File("stubs/seed.json"));
    }

    public static BackendServer start(int port, File seedFile) throws IOException {
        return new BackendServer(port, seedFile);
    }

    private BackendServer(int port, File seedFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        String text = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8).replace("{base}", url);
        Matcher m = Pattern.compile("\\{date([+-]\\d+)?\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
            m.appendReplacement(sb, LocalDate.now().plusDays(days).toString());
        }
        m.appendTail(sb);
        try {
            seed = new JSONObject(sb.toString());
            tables = seed.getJSONObject("tables");
        } catch (JSONException e) {
            throw new IOException("Bad seed " + seedFile + ": " + e.getMessage(), e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** http://127.0.0.1:port */
    public String getUrl() {
        return url;
    }

    /** The value for HttpHelper.overwriteUrl. */
    public String getServiceUrl() {
        return url + SERVICE_PATH;
    }

    /** The request objects of the writes the server accepted for this method, in order. */
    public synchronized List<JSONObject> received(String method) {
        return new ArrayList<>(list(method));
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Usage: BackendServer [port [seed]] — prints the service URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                new File(args.length > 1 ? args[1] : "stubs/seed.json"));
        System.out.println(s.getServiceUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod())) {
                String out;
                try {
                    out = call(new String(body, StandardCharsets.UTF_8)).toString();
                } catch (Exception e) {
                    out = "{\"response\":{\"error_code\":1,\"error_message\":" + JSONObject.quote("Invalid request: " + e.getMessage()) + "}}";
                }
                ex.getResponseHeaders().set("Cache-Control", "no-store");
                send(ex, 200, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/")) {
                JSONObject file = seed.optJSONObject("files") == null ? null : seed.optJSONObject("files").optJSONObject(path.substring(7));
                if (file == null) {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    byte[] bytes = file.has("base64") ? Base64.getDecoder().decode(file.optString("base64"))
                            : file.optString("text").getBytes(StandardCharsets.UTF_8);
                    send(ex, 200, contentType(path), bytes);
                }
            } else if (path.endsWith("/flow.html")) {
                send(ex, 200, "text/html; charset=utf-8", report(ex.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private synchronized JSONObject call(String body) throws JSONException {
        JSONObject wrapper = new JSONObject(body);
        JSONObject req = wrapper.getJSONObject("request");
        JSONObject data = wrapper.optJSONObject("data");
        String method = req.optString("method");
        String ref = req.optString("request_ref").isEmpty() ? null : method + "|" + req.optString("request_ref");
        if (WRITES.contains(method) && ref != null && processed.contains(ref)) {
            return error(1, "Request already processed");
        }
        JSONObject user = seed.getJSONObject("users").optJSONObject(req.optString("employee_nr"));
        JSONObject out;
        if ("login".equals(method)) {
            out = login(req, data, user);
        } else if (user == null) {
            out = error(1, "Unknown employee number. Please try again.");
            if ("getCoolerRepairHistory".equals(method)) {
                out.getJSONObject("response").put("repair_history", new JSONArray());
            }
        } else {
            out = dispatch(method, req, user);
        }
        if (WRITES.contains(method) && out.getJSONObject("response").getInt("error_code") == 0) {
            if (ref != null) {
                processed.add(ref);
            }
            list(method).add(req);
        }
        return out;
    }

    private JSONObject login(JSONObject req, JSONObject data, JSONObject user) throws JSONException {
        JSONObject settings = seed.getJSONObject("settings");
        if (compareVersions(data == null ? "" : data.optString("app_version"), settings.optString("min_app_version")) < 0) {
            return error(3, "A new version of the app is required.", "url", settings.optString("update_url"));
        }
        if (user == null || !user.optString("password_md5").equalsIgnoreCase(req.optString("password"))) {
            return error(1, "Invalid employee number or password.");
        }
        if (user.optBoolean("mdm_required") && !contains(seed.optJSONArray("mdm_enrolled_devices"), req.optString("device_id"))) {
            return error(1, "This device is not enrolled. Install Microsoft InTune Company Portal and enrol the device to sign in.");
        }
        if (user.optBoolean("must_change_password")) {
            JSONObject out = error(4, "Please create a new password.", "url", settings.optString("password_url"));
            out.getJSONObject("response").put("dialog_box_title", "New password required");
            return out;
        }
        String expires = user.optString("password_expires", "9999-12-31");
        if (LocalDate.now().isAfter(LocalDate.parse(expires))) {
            JSONObject out = error(4, "Password expired.", "url", settings.optString("password_url"));
            out.getJSONObject("response").put("expiry", expires);
            return out;
        }
        JSONObject u = new JSONObject().put("employee_nr", req.optString("employee_nr"));
        for (String key : new String[]{"employee_name", "type", "sales_target", "mot_number", "channel", "district",
                "vehicle_registration_indicator", "previous_employee_nr"}) {
            u.put(key, user.opt(key));
        }
        return ok(new JSONObject().put("user", u));
    }

    private JSONObject dispatch(String method, JSONObject req, JSONObject user) throws JSONException {
        String today = LocalDate.now().toString();
        String employee = req.optString("employee_nr");
        JSONObject details = req.optJSONObject("details") == null ? new JSONObject() : req.optJSONObject("details");
        long account = req.has("account") ? req.optLong("account") : details.optLong("account");
        switch (method) {
            case "fetchData":
            case "refreshCallCycle":
                return ok(rows(accounts(user), null));
            case "fetchProductExclusions": {
                JSONObject out = new JSONObject(seed.getJSONObject("exclusions").toString());
                return out.put("response", ok(null).getJSONObject("response"));
            }
            case "getOutlets": {
                String text = req.optString("search_text").toLowerCase();
                Set<Long> found = new HashSet<>();
                JSONArray outlets = tables.getJSONArray("outlets");
                for (int i = 0; i < outlets.length(); i++) {
                    JSONObject o = outlets.getJSONObject(i);
                    if (o.optString("account").contains(text) || o.optString("description").toLowerCase().contains(text)) {
                        found.add(o.optLong("account"));
                    }
                }
                return ok(rows(found, OUTLET_KEYS));
            }
            case "getRoutes": {
                JSONArray routes = new JSONArray();
                JSONArray all = seed.getJSONArray("routes");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject r = all.getJSONObject(i);
                    if (r.optString("district").equals(req.optString("district"))
                            && r.optString("call_type").equalsIgnoreCase(req.optString("call_type"))) {
                        routes.put(r);
                    }
                }
                return ok(new JSONObject().put("routes", routes));
            }
            case "getCallcycleViewer": {
                LocalDate date = date(req.optString("call_date"));
                Set<Long> found = new HashSet<>();
                JSONArray schedule = seed.getJSONArray("route_schedule");
                for (int i = 0; i < schedule.length(); i++) {
                    JSONObject s = schedule.getJSONObject(i);
                    if (date != null && s.optString("salesSector").equals(req.optString("route"))
                            && s.optString("call_type").equalsIgnoreCase(req.optString("call_type"))
                            && contains(s.optJSONArray("weekdays"), String.valueOf(date.getDayOfWeek().getValue()))) {
                        found.add(s.optLong("account"));
                    }
                }
                return ok(rows(found, OUTLET_KEYS));
            }
            case "saveOutletLogin": {
                JSONObject outlet = find(tables.getJSONArray("outlets"), "account", account);
                if (outlet == null) {
                    return error(1, "Unknown outlet " + account + ".");
                }
                long id = 7001 + visits.length();
                visits.put(new JSONObject().put("results_log_id", id).put("account", account).put("employee_nr", employee)
                        .put("login_time", details.optString("login_time")).put("login_date", details.optString("login_date")));
                return ok(outletInfo(account).put("results_log_id", id)
                        .put("los", outlet.optString("los_link")).put("los_name", outlet.optString("los_name")));
            }
            case "refreshData":
                if (find(tables.getJSONArray("outlets"), "account", account) == null) {
                    return error(1, "Unknown outlet " + account + ".");
                }
                return ok(outletInfo(account).put("media", new JSONObject().put("media", tables.getJSONObject("media").getJSONArray("media"))));
            case "saveOutletLogout": {
                JSONObject visit = find(visits, "results_log_id", details.optString("results_log_id"));
                if (visit != null) {
                    visit.put("logout_time", details.optString("logout_time"));
                }
                JSONArray cycle = tables.getJSONArray("callcycle");
                for (int i = 0; i < cycle.length(); i++) {
                    if (cycle.getJSONObject(i).optLong("account") == account) {
                        cycle.getJSONObject(i).put("complete_flag", 1);
                    }
                }
                return ok(new JSONObject());
            }
            case "saveChecklistResults":
            case "saveLOSChecklistResults": {
                JSONObject results = details.getJSONObject("results");
                JSONObject out = ok(new JSONObject());
                if (method.equals("saveLOSChecklistResults")) {
                    return out;
                }
                tables.getJSONArray("outlet_checklists").put(new JSONObject().put("account", results.optLong("account"))
                        .put("checklist_id", results.optLong("checklist_id")));
                JSONObject checklist = find(tables.getJSONArray("checklist"), "id", results.optString("checklist_id"));
                if (checklist != null && "1".equals(checklist.optString("has_score"))) {
                    int score = 0;
                    JSONArray items = details.optJSONArray("results_items") == null ? new JSONArray() : details.optJSONArray("results_items");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject option = find(tables.getJSONArray("checklist_options"), "id", items.getJSONObject(i).optString("checklist_option_id"));
                        score += option == null ? 0 : option.optInt("score");
                    }
                    out.getJSONObject("response").put("score", score);
                }
                return out;
            }
            case "saveCoolerVerification": {
                JSONObject main = details.getJSONObject("equipment_main");
                JSONArray barcodes = details.optJSONArray("equipment_barcodes") == null ? new JSONArray() : details.optJSONArray("equipment_barcodes");
                account = main.optLong("account");
                for (int i = 0; i < barcodes.length(); i++) {
                    JSONObject tag = find(tables.getJSONArray("tag_numbers"), "account", account, "tag_number", barcodes.getJSONObject(i).optString("barcode"));
                    JSONObject count = tag == null ? null
                            : find(tables.getJSONArray("verification_history"), "account", account, "description", tag.optString("tag_description"));
                    if (count != null && count.optLong("countDone") < count.optLong("count")) {
                        long done = count.optLong("countDone") + 1;
                        count.put("countDone", done).put("count_done", done);
                    }
                }
                return ok(new JSONObject());
            }
            case "saveCoolerFaultReport": {
                StringBuilder coding = new StringBuilder();
                for (String id : details.optString("coding").split(",")) {
                    JSONObject c = find(tables.getJSONArray("cooler_codings"), "id", id.trim());
                    coding.append(coding.length() == 0 ? "" : ", ").append(c == null ? id : c.optString("description"));
                }
                JSONArray history = seed.getJSONArray("repair_history");
                history.put(new JSONObject().put("account", account).put("employee_name", user.optString("employee_name"))
                        .put("asset_number", details.optString("asset_number")).put("coding", coding.toString())
                        .put("fault_description", details.optString("fault_description")).put("sap_status", "Not sent")
                        .put("sap_notification_number", "").put("sap_response_date", "").put("report_date", today)
                        .put("msfa_id", "MSFA" + (history.length() + 1)).put("sap_failure_message", "Not sent to SAP")
                        .put("colour_code", ""));
                return ok(new JSONObject());
            }
            case "getCoolerRepairHistory": {
                JSONArray found = new JSONArray();
                JSONArray history = seed.getJSONArray("repair_history");
                for (int i = 0; i < history.length(); i++) {
                    JSONObject r = history.getJSONObject(i);
                    if (r.optLong("account") == account && between(r.optString("report_date"), req.optString("from_date"), req.optString("to_date"))) {
                        found.put(r);
                    }
                }
                JSONObject out = ok(new JSONObject());
                out.getJSONObject("response").put("repair_history", found);
                return out;
            }
            case "saveManagerCoachingComments": {
                JSONArray comments = req.optJSONArray("comments") == null ? new JSONArray() : req.optJSONArray("comments");
                for (int i = 0; i < comments.length(); i++) {
                    JSONObject c = comments.getJSONObject(i);
                    JSONObject row = find(tables.getJSONArray("manager_coaching_comments"), "result_item_id", c.optString("result_item_id"));
                    if (row != null) {
                        row.put("resolved", c.optString("resolved")).put("comments", c.optString("comments"));
                    }
                }
                return ok(new JSONObject());
            }
            case "stockTake": {
                JSONArray history = tables.getJSONArray("stock_take_history");
                JSONArray items = req.optJSONArray("stock_take") == null ? new JSONArray() : req.optJSONArray("stock_take");
                for (int i = 0; i < items.length(); i++) {
                    String code = items.getJSONObject(i).optString("product_code");
                    for (int j = history.length() - 1; j >= 0; j--) {
                        if (history.getJSONObject(j).optLong("account") == account && history.getJSONObject(j).optString("productCode").equals(code)) {
                            history.remove(j);
                        }
                    }
                    int qty = items.getJSONObject(i).optInt("qty");
                    history.put(new JSONObject().put("account", account).put("productCode", code).put("quantity", qty)
                            .put("product_code", code).put("qty", qty));
                }
                return ok(new JSONObject());
            }
            case "order": {
                JSONObject results = req.getJSONObject("results");
                account = results.optLong("account");
                if (find(tables.getJSONArray("outlets"), "account", account) == null) {
                    return error(1, "Unknown outlet " + account + ".");
                }
                JSONArray orders = seed.getJSONArray("orders");
                long id = 1001 + orders.length();
                JSONArray lines = req.optJSONArray("orders") == null ? new JSONArray() : req.optJSONArray("orders");
                orders.put(new JSONObject().put("id", id).put("account", account).put("employee_nr", employee).put("date", today)
                        .put("delivery", results.optString("delivery_date")).put("external_order_id", "SO" + id)
                        .put("order_status", "Received").put("reason_code", results.optString("reason_code"))
                        .put("orders", lines).put("ullages", array(req, "ullages")).put("fbrs", array(req, "fbrs"))
                        .put("order_returns", array(req, "order_returns")));
                JSONArray history = tables.getJSONArray("order_history");
                for (int j = history.length() - 1; j >= 0 && lines.length() > 0; j--) {
                    if (history.getJSONObject(j).optLong("account") == account) {
                        history.remove(j);
                    }
                }
                for (int i = 0; i < lines.length(); i++) {
                    history.put(new JSONObject().put("account", String.valueOf(account))
                            .put("product_code", lines.getJSONObject(i).optString("productId")).put("quantity", lines.getJSONObject(i).optInt("qty")));
                }
                return ok(new JSONObject().put("order_id", id)).put("message", "SO" + id);
            }
            case "quote_order":
                return ok(quote(req));
            case "getOrderStatus": {
                JSONArray found = new JSONArray();
                JSONArray orders = seed.getJSONArray("orders");
                for (int i = 0; i < orders.length(); i++) {
                    JSONObject o = orders.getJSONObject(i);
                    if (o.optString("employee_nr").equals(employee) && between(o.optString("date"), req.optString("from_date"), req.optString("to_date"))) {
                        JSONObject totals = quote(o).getJSONObject("totals");
                        found.put(new JSONObject().put("account", o.optLong("account")).put("order_id", o.optLong("id"))
                                .put("our_order_id", o.optLong("id")).put("sap_order_number", o.has("sap_order_number") ? o.opt("sap_order_number") : JSONObject.NULL)
                                .put("order_status", o.optString("order_status")).put("order_date", o.optString("date"))
                                .put("message", "Order " + o.optString("external_order_id") + " for delivery on " + o.optString("delivery"))
                                .put("amount_excl_vat", String.format(Locale.ROOT, "%.2f", totals.optDouble("total_excl")))
                                .put("amount_incl_vat", String.format(Locale.ROOT, "%.2f", totals.optDouble("total_incl")))
                                .put("vat_amount", String.format(Locale.ROOT, "%.2f", totals.optDouble("vat"))));
                    }
                }
                return found.length() == 0 ? error(1, "No data found") : ok(new JSONObject().put("order_status", found));
            }
            case "orderHistory": {
                JSONObject out = new JSONObject().put("orders", new JSONArray()).put("order_products", new JSONArray())
                        .put("order_ullages", new JSONArray()).put("order_fbrs", new JSONArray());
                JSONArray orders = seed.getJSONArray("orders");
                for (int i = orders.length() - 1; i >= 0; i--) {
                    JSONObject o = orders.getJSONObject(i);
                    if (o.optLong("account") != account) {
                        continue;
                    }
                    int cases = 0;
                    for (String[] part : new String[][]{{"orders", "order_products"}, {"ullages", "order_ullages"}, {"fbrs", "order_fbrs"}}) {
                        JSONArray lines = array(o, part[0]);
                        for (int j = 0; j < lines.length(); j++) {
                            JSONObject line = lines.getJSONObject(j);
                            JSONObject material = find(tables.getJSONArray("material"), "product_code", line.optString("productId"));
                            cases += part[0].equals("orders") ? line.optInt("qty") : 0;
                            out.getJSONArray(part[1]).put(new JSONObject().put("id", o.optLong("id")).put("product",
                                    (material == null ? line.optString("productId") : material.optString("description")) + " x " + line.optInt("qty")));
                        }
                    }
                    out.getJSONArray("orders").put(new JSONObject().put("id", o.optLong("id")).put("date", o.optString("date"))
                            .put("delivery", o.optString("delivery")).put("qty", cases).put("external_order_id", o.optString("external_order_id")));
                }
                return ok(out);
            }
            case "saveRedmartOrder": {
                JSONArray items = array(req, "redmart_catalog_orders");
                JSONObject first = items.length() > 0 ? items.getJSONObject(0) : new JSONObject();
                long outlet = req.has("account") ? req.optLong("account") : first.optLong("account");
                if (items.length() == 0 || find(tables.getJSONArray("outlets"), "account", outlet) == null) {
                    return error(1, "Order has no products or an unknown outlet.");
                }
                JSONArray orders = seed.getJSONArray("redmart_orders");
                String ref = "RM" + (5001 + orders.length());
                orders.put(new JSONObject().put("ref", ref).put("outlet", String.valueOf(outlet)).put("employee_nr", employee)
                        .put("date", req.optString("order_time", today).split(" ")[0])
                        .put("delivery_date", req.has("delivery_date") ? req.optString("delivery_date") : first.optString("delivery_date"))
                        .put("items", items));
                return ok(new JSONObject().put("ref", ref));
            }
            case "getRedmartOrders": {
                JSONArray found = new JSONArray();
                JSONArray orders = seed.getJSONArray("redmart_orders");
                for (int i = 0; i < orders.length(); i++) {
                    if (orders.getJSONObject(i).optString("employee_nr").equals(employee)) {
                        found.put(orders.getJSONObject(i));
                    }
                }
                return found.length() == 0 ? error(1, "No Redmart orders found") : ok(new JSONObject().put("redmart_orders", found));
            }
            case "getSalesVolume": {
                JSONObject volume = seed.getJSONObject("sales_volume").optJSONObject(String.valueOf(account));
                return ok(volume != null ? volume
                        : new JSONObject().put("total", new JSONObject().put("pack_group", "No Data Available")).put("pack_sizes", new JSONArray()));
            }
            case "getOutletTAT": {
                JSONObject tat = seed.getJSONObject("tat").optJSONObject(String.valueOf(account));
                return ok(new JSONObject().put("tat", tat == null ? new JSONObject().put("account", "No data found")
                        : new JSONObject(tat.toString()).put("account", String.valueOf(account))));
            }
            case "getFutureCallDates": {
                JSONArray found = new JSONArray();
                JSONArray all = seed.getJSONArray("future_call_dates");
                for (int i = 0; i < all.length(); i++) {
                    if (all.getJSONObject(i).optLong("account") == account) {
                        found.put(all.getJSONObject(i));
                    }
                }
                if (found.length() == 0) {
                    found.put(new JSONObject().put("type", "No data found").put("date", ""));
                }
                return ok(new JSONObject().put("future_call_dates", found));
            }
            case "fetchVerificationHistory": {
                Set<Long> one = new HashSet<>(Arrays.asList(account));
                return ok(rows(one, new String[]{"verification_history", "tag_numbers"}));
            }
            case "updatePassword":
                user.put("password_md5", req.optString("password")).put("must_change_password", false)
                        .put("password_expires", LocalDate.now().plusDays(90).toString());
                return ok(new JSONObject());
            case "resetPassword":
            case "loginMdmFailureLog":
            case "saveNoCooler":
            case "saveNewProspect":
            case "saveVehicleRegistration":
                return ok(new JSONObject());
            default:
                return error(1, "Unknown method " + method + ".");
        }
    }

    /** The rows of the seed tables (all of them, or the keys given) that are global or belong to the accounts. */
    private JSONObject rows(Set<Long> accounts, String[] keys) throws JSONException {
        JSONObject out = new JSONObject();
        Iterator<String> it = keys == null ? tables.keys() : Arrays.asList(keys).iterator();
        while (it.hasNext()) {
            String key = it.next();
            Object value = tables.opt(key);
            if (value instanceof JSONArray) {
                JSONArray kept = new JSONArray();
                for (int i = 0; i < ((JSONArray) value).length(); i++) {
                    Object row = ((JSONArray) value).get(i);
                    if (!(row instanceof JSONObject) || !((JSONObject) row).has("account") || accounts.contains(((JSONObject) row).optLong("account"))) {
                        kept.put(row);
                    }
                }
                out.put(key, kept);
            } else {
                out.put(key, value == null ? new JSONArray() : value);
            }
        }
        return out;
    }

    private Set<Long> accounts(JSONObject user) throws JSONException {
        Set<Long> accounts = new HashSet<>();
        JSONArray list = user.optJSONArray("accounts") == null ? new JSONArray() : user.optJSONArray("accounts");
        for (int i = 0; i < list.length(); i++) {
            accounts.add(list.getLong(i));
        }
        return accounts;
    }

    /** Action point, LSM, credit, RED score and PDAs of the outlet (markers when the seed has none). */
    private JSONObject outletInfo(long account) throws JSONException {
        JSONObject info = seed.getJSONObject("outlet_info").optJSONObject(String.valueOf(account));
        return new JSONObject(info != null ? info.toString() : "{\"action_point\":\"\",\"lsm_classification\":\"\","
                + "\"credit\":{\"credit_limit\":\"No credit data found\"},\"red_score\":{\"score\":\"No RED data found\"},\"pda\":[]}");
    }

    /** Prices the order lines and returned containers of an order request with the seed prices and VAT rate. */
    private JSONObject quote(JSONObject order) throws JSONException {
        JSONObject prices = seed.getJSONObject("prices");
        double content = 0, containers = 0, returns = 0;
        JSONArray lines = array(order, "orders");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject price = prices.optJSONObject(lines.getJSONObject(i).optString("productId"));
            int qty = lines.getJSONObject(i).optInt("qty");
            content += price == null ? 0 : qty * price.optDouble("content", 0);
            containers += price == null ? 0 : qty * price.optDouble("container", 0);
        }
        lines = array(order, "order_returns");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject price = prices.optJSONObject(lines.getJSONObject(i).optString("productId"));
            returns -= price == null ? 0 : lines.getJSONObject(i).optInt("qty") * price.optDouble("container", 0);
        }
        double excl = round(content + containers + returns);
        double vat = round(excl * seed.getJSONObject("settings").optDouble("vat_rate", 0));
        return new JSONObject()
                .put("main", new JSONObject().put("content", round(content)).put("containers", round(containers)).put("total", round(content + containers)))
                .put("returns", new JSONObject().put("content", 0).put("containers", round(returns)).put("total", round(returns)))
                .put("totals", new JSONObject().put("total_excl", excl).put("vat", vat).put("total_incl", round(excl + vat)));
    }

    /** A plain page with the user's report from the seed, for .../flow.html?employee_in=..&partner_nr=.. */
    private String report(String query) throws Exception {
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        JSONObject user = seed.getJSONObject("users").optJSONObject(String.valueOf(params.get("employee_in")));
        String partner = user == null ? null : "MOT".equals(user.optString("type")) ? user.optString("mot_number") : user.optString("channel");
        JSONObject report = user == null ? null : user.optJSONObject("report");
        if (report == null || !partner.equals(params.get("partner_nr"))) {
            return "<html><body><p>No report available for this user.</p></body></html>";
        }
        StringBuilder html = new StringBuilder("<html><head><title>").append(escape(report.optString("title")))
                .append("</title></head><body><h1>").append(escape(report.optString("title"))).append("</h1><p>")
                .append(escape(user.optString("employee_name"))).append(" (").append(escape(params.get("employee_in"))).append(")</p><table>");
        JSONArray rows = report.optJSONArray("rows") == null ? new JSONArray() : report.optJSONArray("rows");
        for (int i = 0; i < rows.length(); i++) {
            html.append("<tr><td>").append(escape(rows.getJSONArray(i).optString(0))).append("</td><td>")
                    .append(escape(rows.getJSONArray(i).optString(1))).append("</td></tr>");
        }
        return html.append("</table></body></html>").toString();
    }

    private static JSONObject ok(JSONObject data) throws JSONException {
        JSONObject response = new JSONObject().put("error_code", 0).put("error_message", "");
        return new JSONObject().put("response", data == null ? response : response.put("data", data));
    }

    private static JSONObject error(int code, String message, String... extra) throws JSONException {
        JSONObject response = new JSONObject().put("error_code", code).put("error_message", message);
        for (int i = 0; i + 1 < extra.length; i += 2) {
            response.put(extra[i], extra[i + 1]);
        }
        return new JSONObject().put("response", response);
    }

    /** The first row whose keys have the given values (key, value, key, value...), compared as text. */
    private static JSONObject find(JSONArray rows, Object... pairs) throws JSONException {
        for (int i = 0; i < rows.length(); i++) {
            boolean match = true;
            for (int k = 0; k + 1 < pairs.length; k += 2) {
                match &= rows.getJSONObject(i).optString((String) pairs[k]).equals(String.valueOf(pairs[k + 1]));
            }
            if (match) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONArray array(JSONObject o, String key) {
        return o.optJSONArray(key) == null ? new JSONArray() : o.optJSONArray(key);
    }

    private static boolean contains(JSONArray list, String value) {
        for (int i = 0; list != null && i < list.length(); i++) {
            if (list.optString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Numeric dotted compare: "3.10" > "3.9"; missing parts count as 0. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int number(String s) {
        String digits = s.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** Parses "yyyy-M-d", "yyyy-MM-dd" or "yyyy/MM/dd"; null if it isn't a date. */
    private static LocalDate date(String s) {
        try {
            String[] p = s.trim().split("[-/ ]");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean between(String day, String from, String to) {
        LocalDate d = date(day), f = date(from), t = date(to);
        return d != null && (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".apk") ? "application/vnd.android.package-archive" : p.endsWith(".pdf") ? "application/pdf"
                : p.endsWith(".png") ? "image/png" : p.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
    }

    private List<JSONObject> list(String method) {
        if (!received.containsKey(method)) {
            received.put(method, new ArrayList<JSONObject>());
        }
        return received.get(method);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
