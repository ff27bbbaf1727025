/*
 * Stand-in for the app's own backend (accounts, catalogue, orders, prayer altar, wish wall, content):
 * a small HTTP server on 127.0.0.1 built on the JDK's com.sun.net.httpserver. It keeps in memory what the
 * app posts and returns it, and reads the catalogue, configuration and content it serves from the small
 * data files in stubs/server/data. The app reaches it through the setting "lingji.api.base" (ApiConfig).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * 本机替代服务器. 每个模块区域的接口写在自己的 *Routes 类里, 由 {@link #LocalServer(int)} 注册.
 * <pre>
 *   LocalServer s = LocalServer.start(0);   // 0: 任一空闲端口
 *   System.setProperty("lingji.api.base", s.baseUrl());
 * </pre>
 * 单独运行: {@code java -cp <类路径> server.LocalServer [端口]}, 打印出服务器地址.
 */
public final class LocalServer {

    /** 应用读取的设置名(与 ApiConfig.BASE_URL_PROPERTY 相同) */
    public static final String BASE_URL_PROPERTY = "lingji.api.base";
    /** 数据文件目录的设置名, 默认 stubs/server/data */
    public static final String DATA_DIR_PROPERTY = "lingji.server.data";

    /** 一个接口: 由请求参数得出应答 */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    public final Store store;
    public final DataFiles data;

    public LocalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::dispatch);
        store = new Store();
        data = new DataFiles(System.getProperty(DATA_DIR_PROPERTY, "stubs/server/data"));
        new UserRoutes(this).register();
        new AppRoutes(this).register();
        new OrderRoutes(this).register();
        new PrayRoutes(this).register();
        new SnsRoutes(this).register();
        new ContentRoutes(this).register();
        new LampRoutes(this).register();
        new OnlineRoutes(this).register();
        new PushRoutes(this).register();
        new PluginRoutes(this).register();
        new PayRoutes(this).register();
        new BaziRoutes(this).register();
        new BaziSchoolRoutes(this).register();
    }

    public static LocalServer start(int port) throws IOException {
        LocalServer server = new LocalServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** 只供测试代码调用: 把订单标为已付款(本替代服务器自己从不这样做) */
    public void setPaid(String orderId) {
        OrderRoutes.setPaid(this, orderId);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** 注册一个接口; path 如 /api/user/login */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Handler handler = routes.get(path);
        int code;
        byte[] body;
        String type = "text/plain; charset=utf-8";
        if (handler == null) {
            code = 404;
            body = ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            try {
                Request request = new Request(path, parseParams(exchange));
                Reply reply = handler.handle(request);
                code = 200;
                if (reply.raw != null) {
                    body = reply.raw;
                    type = reply.rawType;
                } else {
                    body = reply.toString().getBytes(StandardCharsets.UTF_8);
                    type = "application/json; charset=utf-8";
                }
            } catch (Exception e) {
                e.printStackTrace();
                code = 500;
                body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** 查询串与 x-www-form-urlencoded 报文里的参数 */
    static Map<String, String> parseParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        decodeInto(params, exchange.getRequestURI().getRawQuery());
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            bytes.write(buf, 0, n);
        }
        decodeInto(params, new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        return params;
    }

    private static void decodeInto(Map<String, String> params, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        LocalServer server = start(port);
        System.out.println(server.baseUrl());
        System.out.println("set -D" + BASE_URL_PROPERTY + "=" + server.baseUrl() + " for the app");
    }
}
