// 替身服务器：代替 app 自己的后台服务器 (gpsdw)。
// Stand-in for the app's own backend server (gpsdw), used by tests and the README's start.
// Everything is kept in memory; every answer comes from what earlier calls stored.
package gpsdw;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GpsdwServer {
	private static final String PREFIX = "/gpsdw/";
	private static final String AD_PATH = "/file/gpsdw_bf/gps_ggpz.txt";
	private static final String APK_PATH = "/gpsdw/file/download/dingwei.apk";
	private static final String JSON_TYPE = "application/json;charset=UTF-8";
	private static final String PENDING = "1";
	private static final String ALLOWED = "0";
	private static final Set<String> ACTIONS = Set.of(
			"yh!initapp.action", "yh!cuser.action", "yh!adduser.action",
			"fd!tjsq.action", "fd!wkbr.action", "fd!vrkw.action", "fd!zxwkbr.action",
			"fd!tyck.action", "fd!qxck.action", "fd!xgbz.action",
			"zb!sczb.action", "zb!fuzb.action",
			"fk!fankui", "fk!listmsg.action", "bb!zxbb.action");

	/** 有向关系 (viewer, target)，或备注 (owner, other) */
	private record Pair(String a, String b) {}

	private record Fix(double weidu, double jingdu, double jingquedu, long zbtime) {}

	private record Msg(String info, long time) {}

	private record Reply(int status, String type, byte[] body) {}

	private final HttpServer server;
	private final ExecutorService executor;
	private final SecureRandom random = new SecureRandom();

	// 以下状态都由 this 加锁保护 / all state below is guarded by this
	private int zbjgtime = 10;
	private String adSwitch = "1";
	private int version = 1;
	private String versionInfo = "";
	private byte[] apk;
	private final Map<String, String> sessions = new HashMap<>(); // JSESSIONID -> phone, null = not logged in
	private final Map<String, String> users = new HashMap<>(); // phone -> password
	private final Map<Pair, String> relations = new LinkedHashMap<>(); // (viewer, target) -> "1" pending / "0" allowed
	private final Map<Pair, String> remarks = new HashMap<>(); // (owner, other) -> owner's name for other
	private final Map<String, Fix> fixes = new HashMap<>(); // phone -> last position
	private final Map<String, List<Msg>> feedback = new HashMap<>(); // phone -> feedback, oldest first

	private GpsdwServer(HttpServer server, ExecutorService executor) {
		this.server = server;
		this.executor = executor;
	}

	/** 在 127.0.0.1 上启动；port 为 0 时取一个空闲端口 */
	public static GpsdwServer start(int port) {
		HttpServer http;
		try {
			http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		} catch (IOException e) {
			throw new UncheckedIOException("cannot bind 127.0.0.1:" + port, e);
		}
		ExecutorService executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "gpsdw-stub");
			t.setDaemon(true);
			return t;
		});
		GpsdwServer stub = new GpsdwServer(http, executor);
		http.createContext("/", stub::handle);
		http.setExecutor(executor);
		http.start();
		return stub;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	public synchronized void setZbjgtime(int seconds) {
		zbjgtime = seconds;
	}

	public synchronized void setAdSwitch(String value) {
		adSwitch = Objects.requireNonNull(value, "value");
	}

	/** apk 为 null 表示没有可下载的安装包 */
	public synchronized void publishVersion(int version, String info, byte[] apk) {
		this.version = version;
		this.versionInfo = info == null ? "" : info;
		this.apk = apk == null ? null : apk.clone();
	}

	// ---------------------------------------------------------------- HTTP

	private void handle(HttpExchange ex) throws IOException {
		try {
			Reply reply;
			try {
				reply = route(ex);
			} catch (RuntimeException e) {
				reply = status(500);
			}
			if (reply.type() != null) {
				ex.getResponseHeaders().set("Content-Type", reply.type());
			}
			byte[] body = reply.body();
			// HttpServer: 长度 0 表示 chunked，-1 表示没有正文
			ex.sendResponseHeaders(reply.status(), body == null || body.length == 0 ? -1 : body.length);
			if (body != null && body.length > 0) {
				try (OutputStream out = ex.getResponseBody()) {
					out.write(body);
				}
			}
		} finally {
			ex.close();
		}
	}

	private Reply route(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String method = ex.getRequestMethod();
		if (path.equals(AD_PATH)) {
			if (!method.equals("GET")) return status(405);
			synchronized (this) {
				return new Reply(200, "text/plain;charset=UTF-8", adSwitch.getBytes(StandardCharsets.UTF_8));
			}
		}
		if (path.equals(APK_PATH)) {
			if (!method.equals("GET")) return status(405);
			synchronized (this) {
				return apk == null ? status(404)
						: new Reply(200, "application/vnd.android.package-archive", apk.clone());
			}
		}
		String action = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
		if (!ACTIONS.contains(action)) return status(404);
		if (!method.equals("POST")) return status(405);
		Map<String, String> form;
		try (InputStream in = ex.getRequestBody()) {
			form = parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IllegalArgumentException e) {
			return status(400);
		}
		JSONObject answer;
		synchronized (this) {
			String sid = knownSession(ex);
			if (sid == null) {
				sid = HexFormat.of().withUpperCase().formatHex(randomBytes(16));
				sessions.put(sid, null);
				ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sid + "; Path=/");
			}
			answer = call(action, sid, form);
		}
		return new Reply(200, JSON_TYPE, answer.toJSONString().getBytes(StandardCharsets.UTF_8));
	}

	private static Reply status(int code) {
		return new Reply(code, null, null);
	}

	private byte[] randomBytes(int n) {
		byte[] b = new byte[n];
		random.nextBytes(b);
		return b;
	}

	/** 请求里第一个已知的 JSESSIONID，没有则 null (called under lock) */
	private String knownSession(HttpExchange ex) {
		for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
			for (String part : header.split("[;,]")) {
				part = part.trim();
				if (!part.startsWith("JSESSIONID=")) continue;
				String value = part.substring("JSESSIONID=".length()).replace("\"", "");
				if (sessions.containsKey(value)) return value;
			}
		}
		return null;
	}

	private static Map<String, String> parseForm(String body) {
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			form.putIfAbsent(key, value);
		}
		return form;
	}

	// ---------------------------------------------------------------- 接口 / actions (called under lock)

	private JSONObject call(String action, String sid, Map<String, String> f) {
		String me = sessions.get(sid);
		boolean needsLogin = action.startsWith("fd!") || action.startsWith("zb!") || action.startsWith("fk!");
		if (needsLogin && me == null) return st(-1);
		return switch (action) {
			case "yh!initapp.action" -> st(1).fluentPut("zbjgtime", zbjgtime);
			case "yh!cuser.action" -> login(sid, arg(f, "shouji"), arg(f, "mm"));
			case "yh!adduser.action" -> register(sid, arg(f, "shouji"), arg(f, "mm"));
			case "fd!tjsq.action" -> addFriend(me, arg(f, "sj"), arg(f, "bz"), intArg(f, "tjstate", 0));
			case "fd!wkbr.action" -> relationList(me, true, false);
			case "fd!vrkw.action" -> relationList(me, false, false);
			case "fd!zxwkbr.action" -> relationList(me, true, true);
			case "fd!tyck.action" -> answerAsk(me, arg(f, "sj"), intArg(f, "tjstate", 0));
			case "fd!qxck.action" -> cancel(me, arg(f, "wk"), arg(f, "kw"));
			case "fd!xgbz.action" -> setRemark(me, arg(f, "sj"), arg(f, "bz"));
			case "zb!sczb.action" -> upload(me, f);
			case "zb!fuzb.action" -> position(me, arg(f, "shouji"));
			case "fk!fankui" -> addFeedback(me, arg(f, "msg"));
			case "fk!listmsg.action" -> listFeedback(me, intArg(f, "pcount", 1), intArg(f, "pnum", 5));
			case "bb!zxbb.action" -> st(1).fluentPut("version", version).fluentPut("v_info", versionInfo);
			default -> throw new IllegalStateException("no action " + action);
		};
	}

	private JSONObject login(String sid, String shouji, String mm) {
		String password = users.get(shouji);
		if (password == null) return st(4);
		if (!password.equals(mm)) return st(0);
		sessions.put(sid, shouji);
		return st(1);
	}

	private JSONObject register(String sid, String shouji, String mm) {
		if (shouji.isEmpty()) return st(1);
		if (mm.isEmpty()) return st(0);
		if (users.containsKey(shouji)) return st(2);
		users.put(shouji, mm);
		sessions.put(sid, shouji);
		return st(3);
	}

	/** tjstate: 1 让 sj 看我, 2 申请看 sj, 3 两者 */
	private JSONObject addFriend(String me, String sj, String bz, int tjstate) {
		if (sj.isEmpty()) return st(0);
		if (sj.equals(me)) return st(3);
		if (tjstate < 1 || tjstate > 3) return st(0);
		boolean changed = false;
		if ((tjstate & 1) != 0) {
			Pair letSee = new Pair(sj, me);
			if (!ALLOWED.equals(relations.get(letSee))) {
				relations.put(letSee, ALLOWED);
				changed = true;
			}
		}
		if ((tjstate & 2) != 0) {
			Pair ask = new Pair(me, sj);
			if (!relations.containsKey(ask)) {
				relations.put(ask, PENDING);
				changed = true;
			}
		}
		if (!bz.isEmpty()) {
			remarks.put(new Pair(me, sj), bz);
		}
		return st(changed ? 1 : 2);
	}

	/** asViewer: 我能看的人 (wkbr)，否则能看我的人 (vrkw)；allowedOnly: zxwkbr */
	private JSONObject relationList(String me, boolean asViewer, boolean allowedOnly) {
		JSONArray list = new JSONArray();
		for (Map.Entry<Pair, String> e : relations.entrySet()) {
			Pair r = e.getKey();
			if (!(asViewer ? r.a() : r.b()).equals(me) || (allowedOnly && !ALLOWED.equals(e.getValue()))) continue;
			String other = asViewer ? r.b() : r.a();
			JSONObject item = new JSONObject(true)
					.fluentPut("shouji", other)
					.fluentPut("beizhu", remarks.getOrDefault(new Pair(me, other), ""));
			if (!allowedOnly) {
				item.put("state", e.getValue());
			}
			list.add(item);
		}
		return st(1).fluentPut("list", list);
	}

	/** tjstate: 1 同意, 2 拒绝 */
	private JSONObject answerAsk(String me, String sj, int tjstate) {
		if (tjstate != 1 && tjstate != 2) return st(0);
		Pair ask = new Pair(sj, me);
		if (!PENDING.equals(relations.get(ask))) return st(2);
		if (tjstate == 1) {
			relations.put(ask, ALLOWED);
		} else {
			relations.remove(ask);
		}
		return st(1);
	}

	private JSONObject cancel(String me, String wk, String kw) {
		Pair r = !wk.isEmpty() ? new Pair(me, wk) : !kw.isEmpty() ? new Pair(kw, me) : null;
		if (r == null) return st(0);
		return st(relations.remove(r) != null ? 1 : 2);
	}

	private JSONObject setRemark(String me, String sj, String bz) {
		if (sj.isEmpty()) return st(0);
		if (bz.isEmpty()) {
			remarks.remove(new Pair(me, sj));
		} else {
			remarks.put(new Pair(me, sj), bz);
		}
		return st(1);
	}

	private JSONObject upload(String me, Map<String, String> f) {
		Double weidu = decimal(f, "weidu");
		Double jingdu = decimal(f, "jingdu");
		Double jingquedu = decimal(f, "jingquedu");
		if (weidu == null || jingdu == null || jingquedu == null) return st(0);
		fixes.put(me, new Fix(weidu, jingdu, jingquedu, System.currentTimeMillis()));
		return st(1);
	}

	private JSONObject position(String me, String shouji) {
		Fix fix = fixes.get(shouji);
		if (fix == null || !ALLOWED.equals(relations.get(new Pair(me, shouji)))) return st(0);
		return st(1).fluentPut("weidu", fix.weidu())
				.fluentPut("jingdu", fix.jingdu())
				.fluentPut("jingquedu", fix.jingquedu())
				.fluentPut("zbtime", fix.zbtime())
				.fluentPut("systime", System.currentTimeMillis());
	}

	private JSONObject addFeedback(String me, String msg) {
		if (msg.isEmpty()) return st(0);
		feedback.computeIfAbsent(me, k -> new ArrayList<>()).add(new Msg(msg, System.currentTimeMillis()));
		return st(1);
	}

	private JSONObject listFeedback(String me, int pcount, int pnum) {
		int page = Math.max(1, pcount);
		int size = pnum < 1 ? 5 : pnum;
		List<Msg> all = feedback.getOrDefault(me, List.of());
		long from = (long) (page - 1) * size;
		long to = Math.min(all.size(), from + size);
		JSONArray list = new JSONArray();
		for (long i = from; i < to; i++) {
			Msg m = all.get(all.size() - 1 - (int) i); // 最新的在前 / newest first
			list.add(new JSONObject(true).fluentPut("msginfo", m.info()).fluentPut("msgtime", m.time()));
		}
		return st(1).fluentPut("list", list).fluentPut("next", from + size < all.size() ? page + 1 : -1);
	}

	// ---------------------------------------------------------------- helpers

	private static JSONObject st(int st) {
		return new JSONObject(true).fluentPut("st", st);
	}

	private static String arg(Map<String, String> f, String name) {
		return f.getOrDefault(name, "");
	}

	private static int intArg(Map<String, String> f, String name, int fallback) {
		try {
			return Integer.parseInt(arg(f, name).trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	/** 十进制小数，缺失或不合法（含 NaN/Infinity）返回 null */
	private static Double decimal(Map<String, String> f, String name) {
		String s = arg(f, name).trim();
		if (!s.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")) return null;
		double d = Double.parseDouble(s);
		return Double.isFinite(d) ? d : null;
	}
}
