package com.rennolia.stub;

import com.rennolia.single.utils.FileUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 替身（stand-in）：SDK 自己的服务器（/api/init、/api/order）和 BI 服务器，绑定 127.0.0.1 的空闲端口。
 * 每个请求的路径和表单字段记入 received，供测试读取；BI 的路径一律回答 {"code":0}。
 */
public class StubServer {

	public static class Request {
		public final String path;
		public final Map<String, String> params;

		Request(String path, Map<String, String> params) {
			this.path = path;
			this.params = params;
		}

		@Override
		public String toString() {
			return path + " " + params;
		}
	}

	// /api/init 回答的 net（路由到的 sdkId）
	public volatile int net = 0;
	// /api/init 回答的第三方支付控制，null 时回答 "control":[]
	public volatile Integer control = null;
	// 回答的 HTTP 状态码，设为 500 即服务器出错
	public volatile int status = 200;
	public final List<Request> received = Collections.synchronizedList(new ArrayList<Request>());
	private final AtomicInteger orderSeq = new AtomicInteger();
	private HttpServer server;

	public StubServer start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				Map<String, String> params = parseForm(FileUtil.readAll(exchange.getRequestBody()));
				received.add(new Request(path, params));
				byte[] body = answer(path, params).getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
				exchange.sendResponseHeaders(status, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return this;
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	// 某路径收到的请求
	public List<Request> requests(String path) {
		List<Request> list = new ArrayList<Request>();
		synchronized (received) {
			for (Request r : received) {
				if (r.path.equals(path)) {
					list.add(r);
				}
			}
		}
		return list;
	}

	private String answer(String path, Map<String, String> params) {
		if (path.equals("/api/init")) {
			if (isEmpty(params.get("appid"))) {
				return "{\"code\":1,\"msg\":\"缺少appid\"}";
			}
			String ctr = control == null ? "[]" : "{\"1\":" + control + "}";
			return "{\"code\":0,\"net\":" + net + ",\"control\":" + ctr + "}";
		}
		if (path.equals("/api/order")) {
			for (String key : new String[] { "appid", "channel", "product_name", "price" }) {
				if (isEmpty(params.get(key))) {
					return "{\"code\":1,\"msg\":\"缺少" + key + "\"}";
				}
			}
			String ext = params.get("ext") == null ? "" : params.get("ext");
			return "{\"code\":0,\"msg\":\"ok\",\"order_no\":\"KS" + orderSeq.incrementAndGet() + "\",\"ret\":\""
					+ ext.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
		}
		return "{\"code\":0}";
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	private static Map<String, String> parseForm(String body) throws IOException {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (String pair : body.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int i = pair.indexOf('=');
			String key = i < 0 ? pair : pair.substring(0, i);
			String value = i < 0 ? "" : pair.substring(i + 1);
			map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
		return map;
	}

	// 单独运行：java com.rennolia.stub.StubServer [net] [control]
	public static void main(String[] args) throws Exception {
		StubServer s = new StubServer();
		if (args.length > 0) {
			s.net = Integer.parseInt(args[0]);
		}
		if (args.length > 1) {
			s.control = Integer.valueOf(args[1]);
		}
		s.start();
		System.out.println("StubServer " + s.url());
	}
}
