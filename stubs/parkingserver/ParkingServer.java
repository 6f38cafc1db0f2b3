/*
 * Every request is handled by the JDK server's threads. The request's form is read first, from a
 * GET query or a POST body, and the request is then answered while locked on this object, so the
 * record list never changes mid-answer. Phone calls go to a handler chosen by the path's last
 * part. Each returns code 0 with "成功" and one data key, or code 1 with a message; a name with no
 * handler gets a 404. There is no session: a request is logged in when its parkPersonID names a
 * seeded account. A record whose end is 0 holds its carport, so a second car is refused there and
 * the street's free count drops by one. The fee rounds up to whole hours at the seed's rate, with
 * at least one hour: 61 minutes at a rate of 5 is 2 hours, "10.00". The server starts in the
 * constructor and runs until stop().
 */
package parkingserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Stand-in for the parking backend behind Constants.url, which can't be had here: a small
 * in-memory server on the JDK's HttpServer, listening on 127.0.0.1 on a free port and seeded from
 * seed.json (attendants with MD5 passwords, streets with Baidu coordinates and carport counts).
 * Every answer is computed from its state. Payment is a billing service, not rebuilt: the pay page
 * never pays, and only markPaid, which a test calls, marks a record paid.
 */
public class ParkingServer {
    private static final Gson GSON = new Gson();
    private static final String PHONE = "/cloudPark/phone/";

    private static class Seed {
        double rate;
        List<Account> accounts;
        List<Street> streets;
        Map<String, Object> version;
    }

    private static class Account {
        String id;
        String account;
        String password;
        String streetId;
    }

    private static class Street {
        String id;
        String name;
        String district;
        double latitude;
        double longitude;
        int carports;
    }

    /** A parking entry; end stays 0 while it is unpaid, which is while the car is parked. */
    private static class Record {
        int id;
        String personId;
        String carportID;
        String plateNum;
        Street street;
        long start;
        long end;
    }

    private final Seed seed;
    private final List<Record> records = new ArrayList<>();
    private final HttpServer http;

    public ParkingServer() throws IOException {
        try (Reader in = new InputStreamReader(ParkingServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(in, Seed.class);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext(PHONE, this::phone);
        http.createContext("/cloudPark/pay", this::payPage);
        http.createContext("/cloudPark/image/", this::image);
        http.start();
    }

    /** The server's own address: Constants.yurl; Constants.url is this followed by /cloudPark/phone/. */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The billing service's part, which only a test may play: the record is paid now. */
    public synchronized void markPaid(int id) {
        record(String.valueOf(id)).end = System.currentTimeMillis();
    }

    /** Puts a new app version on the server, as its operators would. */
    public synchronized void publishVersion(int version, String name, String note, boolean force) {
        seed.version.put("version", version);
        seed.version.put("visionname", name);
        seed.version.put("patchnote", note);
        seed.version.put("forceupdate", force ? "Y" : "N");
    }

    private void phone(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        Map<String, Object> reply;
        synchronized (this) {
            Account person = account(a -> a.id.equals(form.get("parkPersonID")));
            reply = switch (exchange.getRequestURI().getPath().substring(PHONE.length())) {
                case "login" -> login(form);
                case "park" -> person == null ? fail("请先登录") : park(person, form);
                case "getParkInfo" -> person == null ? fail("请先登录") : parkInfo(person);
                case "getParkList" -> person == null ? fail("请先登录") : parkList(person, form.get("type"));
                case "getParkRecordDetail" -> parkRecordDetail(form.get("id"));
                case "getStreetInfo" -> streets(s -> s.district.equals(form.get("district")), "该区域暂无路段");
                case "getStreetInfoByName" -> streets(s -> s.name.contains(form.getOrDefault("streetName", "")), "未找到相关路段");
                case "getCarportInfo" -> carport(form.get("streetId"));
                case "updateAppVersion" -> version();
                case "toPay" -> person == null ? fail("请先登录")
                        : ok("result", Map.of("url", address() + "/cloudPark/pay?parkPersonID=" + person.id));
                default -> null;
            };
        }
        if (reply == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "no such endpoint".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> login(Map<String, String> form) {
        Account account = account(a -> a.account.equals(form.get("account")) && a.password.equalsIgnoreCase(form.get("password")));
        return account == null ? fail("账号或密码错误") : ok("result", Map.of("id", account.id));
    }

    private Map<String, Object> park(Account person, Map<String, String> form) {
        String carportID = form.getOrDefault("carportID", "").trim();
        String plateNum = form.getOrDefault("plateNum", "").trim();
        if (carportID.isEmpty() || plateNum.isEmpty()) {
            return fail("请输入泊位号和车牌号");
        }
        Street street = street(person.streetId);
        for (Record r : records) {
            if (r.end == 0 && r.street == street && r.carportID.equals(carportID)) {
                return fail("该泊位已有车辆停放");
            }
        }
        Record record = new Record();
        record.id = records.size() + 1;
        record.personId = person.id;
        record.carportID = carportID;
        record.plateNum = plateNum;
        record.street = street;
        record.start = System.currentTimeMillis();
        records.add(record);
        return ok("result", Map.of("img", "/cloudPark/image/" + record.id + ".png"));
    }

    private Map<String, Object> parkInfo(Account person) {
        Record parked = null;
        for (Record r : records) {
            if (r.personId.equals(person.id) && r.end == 0) {
                parked = r;
            }
        }
        return ok("result", Map.of("isPark", parked != null, "id", parked == null ? 0 : parked.id));
    }

    /** Type 1 lists the paid records, 2 the unpaid ones, anything else all; newest first. */
    private Map<String, Object> parkList(Account person, String type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Record r : records) {
            if (r.personId.equals(person.id) && ("1".equals(type) ? r.end != 0 : !"2".equals(type) || r.end == 0)) {
                rows.add(0, row(r));
            }
        }
        return ok("result", rows);
    }

    private Map<String, Object> parkRecordDetail(String id) {
        Record record = record(id);
        return record == null ? fail("停车记录不存在") : ok("result", row(record));
    }

    private Map<String, Object> streets(Predicate<Street> which, String none) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Street s : seed.streets) {
            if (which.test(s)) {
                rows.add(Map.of("id", s.id, "name", s.name, "linkIp", address() + PHONE + "getCarportInfo",
                        "latitude", s.latitude, "longitude", s.longitude));
            }
        }
        return rows.isEmpty() ? fail(none) : ok("street", rows);
    }

    private Map<String, Object> carport(String streetId) {
        Street street = street(streetId);
        if (street == null) {
            return fail("路段不存在");
        }
        int free = street.carports;
        for (Record r : records) {
            if (r.street == street && r.end == 0) {
                free--;
            }
        }
        return ok("carport", Map.of("freeCount", String.valueOf(Math.max(free, 0)),
                "latitude", String.valueOf(street.latitude), "longitude", String.valueOf(street.longitude)));
    }

    private Map<String, Object> version() {
        Map<String, Object> version = new HashMap<>(seed.version);
        version.put("path", address() + "/cloudPark/apk/alaparking-" + version.get("visionname") + ".apk");
        return ok("result", version);
    }

    /** The pay page: what the attendant owes. No payment is taken here, so nothing becomes paid. */
    private void payPage(HttpExchange exchange) throws IOException {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>待支付停车费</h3><ul>");
        synchronized (this) {
            String personId = form(exchange).get("parkPersonID");
            for (Record r : records) {
                if (r.personId.equals(personId) && r.end == 0) {
                    html.append("<li>").append(r.plateNum).append(' ').append(r.street.name).append(" ¥").append(cash(r)).append("</li>");
                }
            }
        }
        html.append("</ul><p>支付服务未接入，订单仍为未付款。</p></body></html>");
        send(exchange, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The entry photo that park's img names: a plain picture of a blue number plate. */
    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/cloudPark/image/".length());
        Record record;
        synchronized (this) {
            record = record(name.replace(".png", ""));
        }
        if (record == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage image = new BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 320, 120);
        g.setColor(new Color(0x1565C0));
        g.fillRect(20, 20, 280, 80);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private Map<String, Object> row(Record r) {
        long minutes = parkedMillis(r) / 60000;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", r.id);
        row.put("startTime", format.format(new Date(r.start)));
        row.put("endTime", r.end == 0 ? null : format.format(new Date(r.end)));
        row.put("carportID", r.carportID);
        row.put("parkTime", minutes / 60 + "小时" + minutes % 60 + "分钟");
        row.put("plateNum", r.plateNum);
        row.put("cash", cash(r));
        row.put("streetName", r.street.name);
        row.put("type", r.end == 0 ? 2 : 1);
        return row;
    }

    /** The fee: the seed's rate for each hour begun, at least one hour. */
    private String cash(Record r) {
        long hours = Math.max(1, (parkedMillis(r) + 3599999) / 3600000);
        return String.format("%.2f", hours * seed.rate);
    }

    /** How long the car has stood: until it was paid, or until now while it is still parked. */
    private static long parkedMillis(Record r) {
        return (r.end == 0 ? System.currentTimeMillis() : r.end) - r.start;
    }

    private Account account(Predicate<Account> which) {
        for (Account a : seed.accounts) {
            if (which.test(a)) {
                return a;
            }
        }
        return null;
    }

    private Street street(String id) {
        for (Street s : seed.streets) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    private Record record(String id) {
        for (Record r : records) {
            if (String.valueOf(r.id).equals(id)) {
                return r;
            }
        }
        return null;
    }

    private static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("content", "成功");
        reply.put(key, value);
        return reply;
    }

    private static Map<String, Object> fail(String content) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 1);
        reply.put("content", content);
        return reply;
    }

    /** The form fields of a POST body, or the query of a GET. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String text = "GET".equals(exchange.getRequestMethod()) ? exchange.getRequestURI().getRawQuery()
                : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
