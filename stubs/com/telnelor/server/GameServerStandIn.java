// Stand-in for the game's server (a game's server is not rebuilt): a plain local HTTP server, bound
// to 127.0.0.1, that answers the app's requests so its code can run.
package com.telnelor.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telnelor.util.CipherUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class GameServerStandIn {
	public volatile int latestVersion;
	public volatile String updateUrl = "http://127.0.0.1/errorking.apk", updateMessage, message;
	public volatile int requests; // requests answered so far
	final HttpServer server;
	final Map<String, JSONObject> players = new LinkedHashMap<>();

	public GameServerStandIn(int port, int latestVersion) throws IOException {
		this.latestVersion = latestVersion;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/actg2/", this::handle);
		server.start();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
		System.out.println(new GameServerStandIn(port, args.length > 1 ? Integer.parseInt(args[1]) : 1).baseUrl());
	}

	void handle(HttpExchange ex) throws IOException {
		String type = "", q = ex.getRequestURI().getRawQuery();
		if (q != null)
			for (String kv : q.split("&"))
				if (kv.startsWith("type="))
					type = kv.substring(5);
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		if (!"POST".equals(ex.getRequestMethod()))
			type = "";
		JSONObject out;
		try {
			out = answer(type, body);
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] b = out.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(type.matches("102|301|302") ? 200 : 404, b.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(b);
		}
	}

	synchronized JSONObject answer(String type, String body) throws JSONException {
		requests++;
		JSONObject o = new JSONObject().put("code", 200);
		if ("102".equals(type))
			return o.put("versionCode", latestVersion).putOpt("url", updateUrl)
					.putOpt("updateMessage", updateMessage).putOpt("message", message);
		if ("301".equals(type)) {
			JSONObject r;
			try {
				r = new JSONObject(body);
			} catch (JSONException e) {
				r = new JSONObject();
			}
			return o.put("result", r.put("ready", false)); // always refuses, like a licence server
		}
		if (!"302".equals(type))
			return new JSONObject().put("code", 404);
		JSONObject u;
		try {
			u = new JSONObject(CipherUtil.decrypt(body.trim(), "com.ixlalia"));
		} catch (Exception e) {
			return new JSONObject().put("code", 400).put("code_info", "bad request");
		}
		String id = u.optString("gameuserid"), name = u.optString("name");
		JSONObject p = players.get(id);
		if (u.optBoolean("isregister") && !name.isEmpty()) {
			if (p == null)
				players.put(id, p = new JSONObject());
			p.put("name", name);
		} else if (p == null)
			return new JSONObject().put("code", 404).put("code_info", "用户不存在");
		p.put("score", u.optInt("score"));
		int rank = 1;
		JSONArray list = new JSONArray();
		for (JSONObject x : players.values()) {
			if (x.getInt("score") > p.getInt("score"))
				rank++;
			list.put(new JSONObject().put("name", x.get("name")).put("score", x.get("score")));
		}
		u.put("name", p.get("name")).put("score", p.get("score")).put("rank", rank);
		return o.put("source", u).put("result", list);
	}
}
