// Small replacement of the Alvelia library servlet (alvelia.servlet.AlveliaLibrary), which can't be had.
// Run: java stubs/LibraryServer.java [port] [root]   (default 8080 and the folder stubs)
// POST /servlet/alvelia.servlet.AlveliaLibrary with the applet's XML request (libdir, filters, subdir)
// answers a zip of the files under <root>/<libdir> whose types are in filters; any other servlet is 404.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class LibraryServer {
  static final String LIBRARY_SERVLET = "/servlet/alvelia.servlet.AlveliaLibrary";

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    Path root = Paths.get(args.length > 1 ? args[1] : "stubs");
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/servlet/", ex -> {
      try (ex) {
        if (ex.getRequestURI().getPath().equals(LIBRARY_SERVLET)) {
          send(ex, 200, library(root, ex));
        } else {
          send(ex, 404, new byte[0]);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
    server.start();
    System.out.println("Library server on http://localhost:" + port + "/ serving " + root.toAbsolutePath());
  }

  static void send(HttpExchange ex, int status, byte[] body) throws IOException {
    ex.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
    if (body.length > 0) {
      try (OutputStream out = ex.getResponseBody()) {
        out.write(body);
      }
    }
  }

  /** The zip of the files that the request asks for. */
  static byte[] library(Path root, HttpExchange ex) throws Exception {
    Document req = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(ex.getRequestBody());
    Path dir = root.resolve(text(req, "libdir"));
    String filters = text(req, "filters");
    List<String> types = filters.isEmpty() ? null : Arrays.asList(filters.split(","));
    int depth = "*".equals(text(req, "subdir")) ? Integer.MAX_VALUE : 1;

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(dir, depth)) {
      for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
        String name = dir.relativize(p).toString().replace('\\', '/');
        if (types == null || types.contains(name.substring(name.lastIndexOf('.') + 1))) {
          zip.putNextEntry(new ZipEntry(name));
          zip.write(Files.readAllBytes(p));
          zip.closeEntry();
        }
      }
    }
    return bytes.toByteArray();
  }

  static String text(Document req, String tag) {
    var nodes = req.getElementsByTagName(tag);
    return nodes.getLength() > 0 ? nodes.item(0).getTextContent().trim() : "";
  }
}
