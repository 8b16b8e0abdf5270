package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's content hosts (deals.example, tips.example, catalog.shop.example,
 * outfits.example, shop.example), which can't be had here. It serves the tables of a small data
 * file (stubs/feed/feed.tsv) and computes each answer from the request: filters, order and pages.
 * The app reaches it with its URLs unchanged through the JVM proxy setting
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so it dispatches on the path alone.
 * By hand: java stubs/feed/FeedServer.java [port] [data file]
 */
public final class FeedServer {
	private final Map<String, List<Map<String, String>>> tables = new HashMap<>();
	private HttpServer server;

	/**
	 * The data file holds tables: a line "@name", a tab-separated header line, then one
	 * tab-separated row a line. Lines starting with # are comments.
	 */
	public FeedServer(Path data) throws IOException {
		List<Map<String, String>> rows = null;
		String[] header = null;
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			if (line.startsWith("@")) {
				rows = new ArrayList<>();
				tables.put(line.substring(1), rows);
				header = null;
			} else if (header == null) {
				header = line.split("\t");
			} else {
				String[] values = line.split("\t", -1);
				Map<String, String> row = new LinkedHashMap<>();
				for (int i = 0; i < header.length && i < values.length; i++) {
					row.put(header[i], values[i]);
				}
				rows.add(row);
			}
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		FeedServer feed = new FeedServer(Paths.get(args.length > 1 ? args[1] : "stubs/feed/feed.tsv"));
		System.out.println("feed stand-in on 127.0.0.1:" + feed.start(port));
	}

	/** Starts serving on 127.0.0.1 at the port (0 picks a free one) and returns the port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? ""
					: URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		String body = answer(exchange.getRequestURI().getPath(), query);
		byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private String answer(String path, Map<String, String> q) {
		switch (path) {
		case "/api/topics.php": {
			// page `page` (from 0) of `num` articles of the catids; sort=1 puts the most viewed first
			List<String> catids = Arrays.asList(q.getOrDefault("catids", "").split(","));
			List<Map<String, String>> rows = select("topics", r -> catids.contains(r.get("catid")));
			if ("1".equals(q.get("sort"))) {
				rows.sort(Comparator.comparingLong((Map<String, String> r) -> Long.parseLong(r.get("viewCount"))).reversed());
			}
			int num = Integer.parseInt(q.getOrDefault("num", "30"));
			return "{\"articleList\":" + array(page(rows, Integer.parseInt(q.getOrDefault("page", "0")) * num, num)) + "}";
		}
		case "/lws/view/zhuangtip.php": {
			Map<String, List<Map<String, String>>> groups = group("groups", "group");
			return groups.values().stream().map(g -> "{\"data\":" + array(g) + "}")
					.collect(Collectors.joining(",", "[", "]"));
		}
		case "/api/categories.php": {
			Map<String, List<Map<String, String>>> categories = group("categories", "category");
			return categories.entrySet().stream().map(e -> quote(e.getKey()) + ":" + array(e.getValue()))
					.collect(Collectors.joining(",", "{", "}"));
		}
		case "/jkjby/view/tmzk_api.php": {
			// products of the cid, or whose title holds the keyword, priced within "low,high"; 30 from start
			String[] price = q.getOrDefault("price", "0,99999").split(",");
			double low = Double.parseDouble(price[0].trim()), high = Double.parseDouble(price[1].trim());
			String cid = q.get("cid"), keyword = q.get("keyword");
			List<Map<String, String>> rows = select("products", r -> {
				double p = Double.parseDouble(r.get("price_with_rate"));
				return (cid == null || cid.equals(r.get("cid")))
						&& (keyword == null || r.get("title").contains(keyword)) && p >= low && p <= high;
			});
			int start = q.containsKey("start") ? Integer.parseInt(q.get("start"))
					: Integer.parseInt(q.getOrDefault("page", "0")) * 30;
			return "{\"list\":" + array(page(rows, start, 30)) + "}";
		}
		case "/api/suit_data_get.php": {
			List<Map<String, String>> suits = select("suits", r -> r.get("param").equals(q.get("param")));
			if (suits.isEmpty()) {
				return null;
			}
			Map<String, String> suit = suits.get(0);
			return "{\"big_pic\":" + quote(suit.get("big_pic")) + ",\"title\":" + quote(suit.get("title"))
					+ ",\"goods\":" + array(select("goods", r -> r.get("param").equals(suit.get("param")))) + "}";
		}
		case "/lws/view/zhou_meizhuangsj.php": {
			// sche is "meilirijixxm" + category + "/" + image width + "x"
			String sche = q.getOrDefault("sche", "");
			int from = sche.indexOf("meilirijixxm") + "meilirijixxm".length(), to = sche.indexOf('/', from);
			String category = to < 0 ? "" : sche.substring(from, to);
			return "{\"content\":" + array(select("outfits", r -> r.get("tabId").equals(category))) + "}";
		}
		default:
			return null;
		}
	}

	private List<Map<String, String>> select(String table, java.util.function.Predicate<Map<String, String>> filter) {
		return tables.getOrDefault(table, new ArrayList<>()).stream().filter(filter)
				.collect(Collectors.toCollection(ArrayList::new));
	}

	private Map<String, List<Map<String, String>>> group(String table, String key) {
		return tables.getOrDefault(table, new ArrayList<>()).stream()
				.collect(Collectors.groupingBy(r -> r.get(key), LinkedHashMap::new, Collectors.toList()));
	}

	private static List<Map<String, String>> page(List<Map<String, String>> rows, int from, int count) {
		return rows.subList(Math.min(from, rows.size()), Math.min(from + count, rows.size()));
	}

	private static String array(List<Map<String, String>> rows) {
		return rows.stream().map(r -> r.entrySet().stream().map(e -> quote(e.getKey()) + ":" + quote(e.getValue()))
				.collect(Collectors.joining(",", "{", "}"))).collect(Collectors.joining(",", "[", "]"));
	}

	private static String quote(String value) {
		return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
