// Stand-in for the course data server the app calls through CTrn (/golfine/cgi/android203.cgi and
// its debug twin android203d.cgi). It answers on loopback only, from the invented clubs in a data
// file (see stubs/server/courses.txt for the format).
//
// Run: java stubs/server/golttona/stubserver/CourseServer.java [port] [datafile]
// Wire format: request body = request fields joined by TAB (UTF-8); reply body = "G001\n" + reply
// fields joined by TAB. Request fields [0] "Gbase", [1] data code, [2] "001"; the rest by code.
package golttona.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public class CourseServer {
	record Club(String code, String name, String zip, String address, String phone, double lat, double lon) {}
	record Tee(String id, String name) {}
	record Hole(int no, int par, int hdcp, int[] yards) {}
	record Course(String club, String id, String name, String startHole, List<Tee> tees, List<Hole> holes) {}

	private final List<Club> clubs = new ArrayList<>();
	private final List<Course> courses = new ArrayList<>();
	/** M001 reply: message code, package names, URLs (empty without a message record). */
	private List<String> message = List.of("", "", "");

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/courses.txt");
		HttpServer server = start(port, data);
		System.out.println("CourseServer listening on port " + server.getAddress().getPort());
	}

	/** Starts the server on loopback; port 0 picks a free port (read it from getAddress()). */
	public static HttpServer start(int port, Path data) throws IOException {
		CourseServer courseServer = new CourseServer(data);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/golfine/cgi/android203.cgi", courseServer::handle);
		server.createContext("/golfine/cgi/android203d.cgi", courseServer::handle);
		server.start();
		return server;
	}

	CourseServer(Path data) throws IOException {
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
			if (line.isBlank() || line.startsWith("#")) continue;
			String[] f = line.split("\t");
			switch (f[0]) {
				case "club" -> clubs.add(new Club(f[1], f[2], f[3], f[4], f[5], Double.parseDouble(f[6]), Double.parseDouble(f[7])));
				case "course" -> courses.add(new Course(f[1], f[2], f[3], f[4], new ArrayList<>(), new ArrayList<>()));
				case "tee" -> course(f[1], f[2]).tees().add(new Tee(f[3], f[4]));
				case "message" -> message = List.of(field(f, 1), field(f, 2), field(f, 3));
				case "hole" -> course(f[1], f[2]).holes().add(new Hole(Integer.parseInt(f[3]), Integer.parseInt(f[4]), Integer.parseInt(f[5]),
						Arrays.stream(f, 6, f.length).mapToInt(Integer::parseInt).toArray()));
				default -> throw new IOException("Unknown record: " + line);
			}
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		List<String> reply = null;
		if (exchange.getRequestMethod().equals("POST")) {
			String[] req = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("\t", -1);
			try {
				if (field(req, 0).equals("Gbase")) {
					reply = switch (field(req, 1)) {
						case "SS001" -> searchClubs(req);
						case "SS011" -> courseList(field(req, 5));
						case "SS021" -> holeData(req);
						case "M001" -> message;
						default -> null;
					};
				}
			} catch (RuntimeException e) {
				reply = null;
			}
		}
		// Anything not understood gets HTTP 400 and no G001 header.
		byte[] body = (reply == null ? "Bad request" : "G001\n" + String.join("\t", reply)).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(reply == null ? 400 : 200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** SS001: [4] mode, [5] LIKE pattern (modes 0-3) or "lat,lon" (mode 4), [6] limit, [7] page. */
	private List<String> searchClubs(String[] req) {
		String mode = field(req, 4);
		String value = field(req, 5);
		int limit = Integer.parseInt(field(req, 6));
		int page = Integer.parseInt(field(req, 7));
		List<Club> hits = new ArrayList<>();
		if (mode.equals("4")) {
			String[] latLon = value.split(",");
			double lat = Double.parseDouble(latLon[0].trim());
			double lon = Double.parseDouble(latLon[1].trim());
			double cos = Math.cos(Math.toRadians(lat));
			hits.addAll(clubs);
			hits.sort(Comparator.comparingDouble(c -> Math.pow(c.lat() - lat, 2) + Math.pow((c.lon() - lon) * cos, 2)));
		} else {
			Pattern like = like(value);
			for (Club c : clubs) {
				String target = switch (mode) {
					case "0" -> c.phone().replaceAll("[^0-9]", "");
					case "1" -> c.zip().replaceAll("[^0-9]", "");
					case "2" -> c.name();
					case "3" -> c.address();
					default -> throw new IllegalArgumentException("mode " + mode);
				};
				if (like.matcher(target).matches()) hits.add(c);
			}
		}
		int total = hits.size();
		List<String> reply = new ArrayList<>(List.of("" + (total + limit - 1) / limit, "" + page, "" + limit, "" + total, "", "", "", ""));
		for (Club c : hits.subList(Math.min((page - 1) * limit, total), Math.min(page * limit, total))) {
			reply.addAll(List.of(c.code(), c.name(), c.zip(), c.address(), c.phone()));
		}
		return reply;
	}

	/** SS011: course IDs at [0..49], names at [50+i], start holes at [100+i], tee records of 6 fields from [150]. */
	private List<String> courseList(String clubCode) {
		List<Course> list = courses.stream().filter(c -> c.club().equals(clubCode)).toList();
		if (list.isEmpty()) return null;
		List<String> reply = new ArrayList<>(Collections.nCopies(150, ""));
		for (int i = 0; i < list.size(); i++) {
			Course c = list.get(i);
			reply.set(i, c.id());
			reply.set(50 + i, c.name());
			reply.set(100 + i, c.startHole());
			for (int t = 0; t < c.tees().size(); t++) {
				int tee = t;
				int yards = c.holes().stream().mapToInt(h -> h.yards()[tee]).sum();
				int pars = c.holes().stream().mapToInt(Hole::par).sum();
				reply.addAll(List.of(c.id(), c.tees().get(t).id(), c.tees().get(t).name(), "" + c.holes().size(), "" + yards, "" + pars));
			}
		}
		return reply;
	}

	/** SS021: [5] club, [7]/[8] front/back course ID, [10]/[11] front/back tee ID; a 50-field block of "holeNo,HDCP,yard,par" per nine. */
	private List<String> holeData(String[] req) {
		List<String> reply = new ArrayList<>();
		for (int nine = 0; nine < 2; nine++) {
			Course c = course(field(req, 5), field(req, 7 + nine));
			String teeId = field(req, 10 + nine);
			int tee = c.tees().indexOf(c.tees().stream().filter(t -> t.id().equals(teeId)).findFirst().orElseThrow());
			List<String> block = new ArrayList<>(Collections.nCopies(50, ""));
			for (int i = 0; i < c.holes().size(); i++) {
				Hole h = c.holes().get(i);
				block.set(i, (nine * 9 + h.no()) + "," + h.hdcp() + "," + h.yards()[tee] + "," + h.par());
			}
			reply.addAll(block);
		}
		return reply;
	}

	private Course course(String club, String id) {
		return courses.stream().filter(c -> c.club().equals(club) && c.id().equals(id)).findFirst().orElseThrow();
	}

	/** A SQL LIKE pattern as a case-insensitive regex: % is any run, _ any one character. */
	private static Pattern like(String pattern) {
		StringBuilder regex = new StringBuilder();
		for (char ch : pattern.toCharArray()) {
			regex.append(ch == '%' ? ".*" : ch == '_' ? "." : Pattern.quote(String.valueOf(ch)));
		}
		return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
	}

	private static String field(String[] req, int idx) {
		return idx < req.length ? req[idx] : "";
	}
}
