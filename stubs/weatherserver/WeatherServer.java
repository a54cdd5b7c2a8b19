// Stand-in for the maker's weather server (the paths of app.network.WeatherApi), which can't be had:
// a small HTTP server on this machine. Each answer is computed from the request: the weather from
// the area code and the dates, the config from settings.json beside this file, the IP lookup from
// the table in that file. Started by the README's start command and by the tests.
package weatherserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class WeatherServer {

    private static final String[] WIND = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    /** Province code → longitude, latitude, altitude of its capital. */
    private static final String PLACES = "11:116.41,39.90,44 12:117.20,39.08,5 13:114.51,38.04,81 14:112.55,37.87,778 "
            + "15:111.75,40.84,1063 21:123.43,41.80,55 22:125.32,43.82,237 23:126.53,45.80,150 31:121.47,31.23,4 "
            + "32:118.80,32.06,9 33:120.16,30.27,19 34:117.23,31.82,30 35:119.30,26.08,84 36:115.86,28.68,47 "
            + "37:117.12,36.65,51 41:113.63,34.75,111 42:114.31,30.59,23 43:112.94,28.23,45 44:113.26,23.13,21 "
            + "45:108.37,22.82,73 46:110.20,20.04,14 50:106.55,29.56,259 51:104.07,30.57,506 52:106.63,26.65,1071 "
            + "53:102.83,24.88,1891 54:91.14,29.65,3650 61:108.94,34.34,397 62:103.83,36.06,1520 "
            + "63:101.78,36.62,2261 64:106.23,38.49,1111 65:87.62,43.83,800 71:121.56,25.04,9 81:114.17,22.32,32 82:113.54,22.19,9";
    /** Province code → how much warmer (+) or colder (-) than the middle of China it runs. */
    private static final String WARMTH = "11:-2 12:-2 13:-1 14:-3 15:-7 21:-5 22:-8 23:-10 44:7 45:6 46:10 35:5 "
            + "36:2 43:2 50:3 51:2 52:0 53:3 54:-8 61:-1 62:-5 63:-9 64:-4 65:-6 71:8 81:8 82:8";

    private static HttpServer server;

    private final JsonObject settings;
    private final Map<String, String> boundUsers = new HashMap<>();

    WeatherServer(JsonObject settings) {
        this.settings = settings;
    }

    /**
     * Starts the server once per process, on the port of the "weather.server.url" system property
     * (else 8180), with stubs/weatherserver/settings.json. A port already taken by this process's
     * server counts as started.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        String url = System.getProperty("weather.server.url", "http://localhost:8180/");
        String path = System.getProperty("weather.server.settings", "stubs/weatherserver/settings.json");
        JsonObject settings = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        WeatherServer handler = new WeatherServer(settings);
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", URI.create(url).getPort()), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/", handler::handle);
        server.start();
    }

    /** Stops the server, as when it is down. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        JsonObject answer;
        if (path.equals("/api/weather/forecast/current.do")) {
            answer = weather(query, 1);
        } else if (path.equals("/api/weather/forecast/day15.do")) {
            answer = weather(query, 15);
        } else if (path.equals("/api/weather/forecast/day40.do")) {
            answer = weather(query, 40);
        } else if (path.equals("/api/weather/utils/ipparse.do")) {
            answer = ipLocation(exchange.getRemoteAddress().getAddress().getHostAddress());
        } else if (path.equals("/api/weather/user/bind.do")) {
            answer = bind(query);
        } else if (path.startsWith("/api/nav/") && path.endsWith("/config")) {
            answer = config(path.substring("/api/nav/".length(), path.length() - "/config".length()));
        } else {
            answer = result(404, "no such path: " + path, null);
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject result(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** Area codes are 6 digits (county) or 9 (township); anything else has no weather. */
    private JsonObject weather(Map<String, String> query, int days) {
        String code = query.getOrDefault("areaCode", "");
        if (!code.matches("\\d{6}(\\d{3})?")) {
            return result(2001, "no weather for area " + query.get("area"), null);
        }
        LocalDate today = LocalDate.now();
        if (days == 1) {
            return result(0, "ok", now(code, query.getOrDefault("area", ""), today, "1".equals(query.get("needHour24"))));
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < days; i++) {
            list.add(new Day(code, today.plusDays(i)).toJson());
        }
        return result(0, "ok", list);
    }

    private JsonObject now(String code, String area, LocalDate date, boolean hours) {
        Day today = new Day(code, date);
        Day tomorrow = new Day(code, date.plusDays(1));
        LocalTime time = LocalTime.now();
        JsonObject current = new JsonObject();
        int temperature = today.temperatureAt(time.getHour());
        current.addProperty("temperature", String.valueOf(temperature));
        current.addProperty("weather", time.getHour() < 18 ? today.dayWeather : today.nightWeather);
        current.addProperty("weatherCode", time.getHour() < 18 ? today.dayCode : today.nightCode);
        current.addProperty("heatIndex", String.valueOf(temperature + (today.humidity > 70 ? 2 : -1)));
        current.addProperty("windDirection", today.windDirection);
        current.addProperty("windPower", today.windPower);
        current.addProperty("humidity", today.humidity + "%");

        JsonObject aqi = new JsonObject();
        int value = today.aqi;
        aqi.addProperty("aqi", String.valueOf(value));
        String quality = value <= 50 ? "优" : value <= 100 ? "良" : value <= 150 ? "轻度污染" : value <= 200 ? "中度污染" : "重度污染";
        aqi.addProperty("quality", quality);
        aqi.addProperty("desc", "空气质量" + quality);
        aqi.addProperty("pm2p5", String.valueOf(value * 7 / 10));
        aqi.addProperty("pm10", String.valueOf(value * 11 / 10));
        aqi.addProperty("so2", String.valueOf(3 + value / 20));
        aqi.addProperty("no2", String.valueOf(10 + value / 5));
        aqi.addProperty("co", String.format("%.1f", 0.3 + value / 200.0));
        aqi.addProperty("o3", String.valueOf(40 + value / 3));
        aqi.addProperty("jkDesc", value <= 100 ? "各类人群可正常活动" : "儿童、老年人及心脏、呼吸系统疾病患者应减少户外活动");
        aqi.addProperty("csDesc", value <= 100 ? "适宜出行" : "出行建议佩戴口罩");
        aqi.addProperty("kcDesc", value <= 100 ? "适宜开窗通风" : "不宜开窗");

        JsonArray alarms = new JsonArray();
        if (today.dayCode.equals("09")) {
            alarms.add(alarm("暴雨", "蓝色", "预计未来24小时内将出现大雨到暴雨，请注意防范。"));
        }
        if (today.high >= 35) {
            alarms.add(alarm("高温", "橙色", "预计今天最高气温将达" + today.high + "℃，请注意防暑降温。"));
        }
        if (today.low <= -10) {
            alarms.add(alarm("寒潮", "蓝色", "预计今天最低气温将降至" + today.low + "℃，请注意防寒保暖。"));
        }

        JsonObject o = new JsonObject();
        o.add("current", current);
        o.add("today", today.toJson());
        o.add("tomorrow", tomorrow.toJson());
        o.add("aqiInfo", aqi);
        o.add("alarmList", alarms);
        if (hours) {
            JsonArray list = new JsonArray();
            for (int i = 0; i < 24; i++) {
                int hour = (time.getHour() + i) % 24;
                Day day = time.getHour() + i < 24 ? today : tomorrow;
                JsonObject h = new JsonObject();
                h.addProperty("time", String.format("%02d:00", hour));
                h.addProperty("temperature", String.valueOf(day.temperatureAt(hour)));
                h.addProperty("weatherCode", hour >= 6 && hour < 18 ? day.dayCode : day.nightCode);
                list.add(h);
            }
            o.add("hour24List", list);
        }
        String[] place = lookup(PLACES, code.substring(0, 2), "116.41,39.90,44").split(",");
        JsonObject areaInfo = new JsonObject();
        areaInfo.addProperty("longitude", place[0]);
        areaInfo.addProperty("latitude", place[1]);
        areaInfo.addProperty("altitude", place[2]);
        areaInfo.addProperty("district", area);
        o.add("areaInfo", areaInfo);
        o.add("lifeIndex", today.toJson().get("lifeIndex"));
        return o;
    }

    private static JsonObject alarm(String type, String level, String content) {
        JsonObject a = new JsonObject();
        a.addProperty("signalType", type);
        a.addProperty("signalLevel", level);
        a.addProperty("issueContent", content);
        return a;
    }

    private JsonObject ipLocation(String ip) {
        for (JsonElement e : settings.getAsJsonArray("ipTable")) {
            JsonObject row = e.getAsJsonObject();
            if (ip.startsWith(row.get("prefix").getAsString())) {
                JsonObject data = row.deepCopy();
                data.remove("prefix");
                return result(0, "ok", data);
            }
        }
        return result(3001, "unknown ip " + ip, null);
    }

    private JsonObject bind(Map<String, String> query) {
        String token = query.get("umToken");
        if (token == null || token.isEmpty()) {
            return result(4001, "no token", null);
        }
        synchronized (boundUsers) {
            boundUsers.put(token, query.getOrDefault("areaCode", ""));
        }
        return result(0, "ok", new JsonPrimitive(String.valueOf(token.hashCode())));
    }

    /** The config only for the app's key: the MD5 of its package name in lower-case hex. */
    private JsonObject config(String key) {
        if (!key.equals(md5(settings.get("package").getAsString()))) {
            return result(1001, "unknown application " + key, null);
        }
        return result(0, "ok", settings.getAsJsonObject("config"));
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String lookup(String table, String key, String fallback) {
        for (String entry : table.split(" ")) {
            if (entry.startsWith(key + ":")) {
                return entry.substring(key.length() + 1);
            }
        }
        return fallback;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    try {
                        map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    } catch (IOException ignored) {
                        // UTF-8 is always there
                    }
                }
            }
        }
        return map;
    }

    /** One day of weather for an area code, the same on every request for that code and date. */
    static class Day {
        final String date;
        final int high;
        final int low;
        final String dayCode;
        final String nightCode;
        final String dayWeather;
        final String nightWeather;
        final String windDirection;
        final String windPower;
        final int humidity;
        final int rainProb;
        final int aqi;
        final int sunup;
        final int sunset;

        Day(String code, LocalDate day) {
            Random r = new Random((code + day).hashCode());
            double season = -Math.cos(2 * Math.PI * (day.getDayOfYear() - 15) / 365.0);
            date = day.format(DateTimeFormatter.BASIC_ISO_DATE);
            high = (int) Math.round(17 + 13 * season) + Integer.parseInt(lookup(WARMTH, code.substring(0, 2), "0")) + r.nextInt(7) - 3;
            low = high - 5 - r.nextInt(6);
            dayCode = pick(r, low, high);
            nightCode = pick(r, low, high);
            dayWeather = name(dayCode);
            nightWeather = name(nightCode);
            windDirection = WIND[r.nextInt(WIND.length)];
            windPower = (1 + r.nextInt(5)) + "级";
            boolean wet = rainy(dayCode) || rainy(nightCode);
            humidity = wet ? 75 + r.nextInt(20) : 30 + r.nextInt(40);
            rainProb = wet ? 60 + r.nextInt(36) : r.nextInt(20);
            aqi = dayCode.equals("53") ? 160 + r.nextInt(120) : 20 + r.nextInt(110);
            sunup = (int) (370 - 60 * season);
            sunset = (int) (1090 + 60 * season);
        }

        private static String pick(Random r, int low, int high) {
            int p = r.nextInt(100);
            if (p < 30) return "00";
            if (p < 55) return "01";
            if (p < 70) return "02";
            if (p < 78) return low < 0 ? "14" : "07";
            if (p < 84) return low < 0 ? "15" : "03";
            if (p < 88) return low < 0 ? "06" : "08";
            if (p < 91) return low < 0 ? "16" : "09";
            if (p < 95) return high > 20 ? "04" : "18";
            return "53";
        }

        private static boolean rainy(String code) {
            return "03 04 06 07 08 09 14 15 16".contains(code);
        }

        private static String name(String code) {
            return lookup("00:晴 01:多云 02:阴 03:阵雨 04:雷阵雨 06:雨夹雪 07:小雨 08:中雨 09:大雨 14:小雪 15:中雪 16:大雪 18:雾 53:霾", code, "未知");
        }

        /** Lowest at 5 o'clock, highest at 14. */
        int temperatureAt(int hour) {
            double x = Math.cos(Math.PI * (hour - 14) / 12.0);
            return (int) Math.round(low + (high - low) * (x + 1) / 2);
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("date", date);
            o.addProperty("dayWeather", dayWeather);
            o.addProperty("dayWeatherCode", dayCode);
            o.addProperty("dayTemperature", String.valueOf(high));
            o.addProperty("dayWindDirection", windDirection);
            o.addProperty("dayWindPower", windPower);
            o.addProperty("nightWeather", nightWeather);
            o.addProperty("nightWeatherCode", nightCode);
            o.addProperty("nightTemperature", String.valueOf(low));
            o.addProperty("nightWindDirection", windDirection);
            o.addProperty("nightWindPower", windPower);
            o.addProperty("airPass", String.valueOf(aqi));
            o.addProperty("rainProb", rainProb + "%");
            o.addProperty("ultraviolet", dayCode.equals("00") ? "强" : dayCode.equals("01") ? "中等" : "弱");
            o.addProperty("humidity", humidity + "%");
            o.addProperty("sunup", String.format("%02d:%02d", sunup / 60, sunup % 60));
            o.addProperty("sunset", String.format("%02d:%02d", sunset / 60, sunset % 60));
            JsonObject life = new JsonObject();
            life.add("dress", index(high >= 28 ? "炎热" : high >= 20 ? "舒适" : high >= 10 ? "较冷" : "寒冷",
                    high >= 28 ? "建议穿短衫、短裤等清凉夏季服装。" : high >= 20 ? "建议穿薄外套、长袖衬衫等服装。"
                            : high >= 10 ? "建议穿夹克、毛衣等春秋服装。" : "建议穿棉衣、羽绒服等厚实冬装。"));
            life.add("cold", index(high - low >= 8 ? "易发" : "少发", high - low >= 8 ? "昼夜温差较大，请适当增减衣服。" : "天气条件不易引发感冒。"));
            life.add("fish", index(rainy(dayCode) ? "不宜" : "适宜", rainy(dayCode) ? "有降水，不宜垂钓。" : "天气不错，适宜垂钓。"));
            life.add("exercise", index(rainy(dayCode) || aqi > 150 ? "较不宜" : "适宜", rainy(dayCode) || aqi > 150 ? "建议在室内运动。" : "适宜户外运动。"));
            life.add("allergy", index(humidity < 50 && high > 15 ? "易过敏" : "不易过敏", humidity < 50 && high > 15 ? "过敏体质者注意防护。" : "天气条件不易诱发过敏。"));
            life.add("ultraviolet", index(o.get("ultraviolet").getAsString(), dayCode.equals("00") ? "外出请涂擦防晒霜。" : "紫外线较弱，无需特别防护。"));
            o.add("lifeIndex", life);
            return o;
        }

        private static JsonObject index(String title, String desc) {
            JsonObject o = new JsonObject();
            o.addProperty("title", title);
            o.addProperty("desc", desc);
            return o;
        }
    }
}
