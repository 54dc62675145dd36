// Stand-in for the blogs whose feeds the app reads (hosts under .example), which can't be reached
// from here. An HTTPS proxy on localhost: it answers CONNECT for any host, ends TLS itself with
// the certificate that `run` makes with keytool, and serves stubs/blogs/<host>/<path> (a path
// ending in / gets index.xml), 404 for what it lacks. Start it through `stubs/blogs/run`.
package blogs;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class BlogServer {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path root = Path.of(args[1]);
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[2])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        try (ServerSocket server = new ServerSocket(port)) {
            while (true) {
                Socket socket = server.accept();
                new Thread(() -> handle(socket, root, tls)).start();
            }
        }
    }

    private static void handle(Socket socket, Path root, SSLContext tls) {
        try (Socket client = socket) {
            String[] request = readHead(client.getInputStream()).split(" ");
            if (!request[0].equals("CONNECT")) {
                respond(client.getOutputStream(), 405, "text/plain", "only CONNECT".getBytes());
                return;
            }
            String host = request[1].split(":")[0];
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
            try (SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, host, 443, true)) {
                secure.setUseClientMode(false);
                // Only the path of the first request line is used, unlike an ordinary web server.
                // The query is dropped, other headers go unread and the method is never checked,
                // so HEAD or POST also gets the file body.
                String path = readHead(secure.getInputStream()).split(" ")[1].split("\\?")[0];
                Path file = root.resolve(host).resolve(path.substring(1) + (path.endsWith("/") ? "index.xml" : "")).normalize();
                if (file.startsWith(root.resolve(host)) && Files.isRegularFile(file)) {
                    String type = file.toString().endsWith(".png") ? "image/png" : "application/rss+xml; charset=utf-8";
                    respond(secure.getOutputStream(), 200, type, Files.readAllBytes(file));
                } else {
                    respond(secure.getOutputStream(), 404, "text/plain", "not found".getBytes());
                }
            }
        } catch (IOException e) {
            // A client that gives up, such as one that does not trust the host, ends here.
        }
    }

    /**
     * Reads a request's head up to its blank line and returns its first line.
     */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            if (head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                break;
            }
        }
        return head.toString(StandardCharsets.ISO_8859_1).split("\r\n")[0];
    }

    private static void respond(OutputStream out, int status, String type, byte[] body) throws IOException {
        // Every status but 200 gets the reason phrase Error, where HTTP defines its own, such as
        // Not Found; Connection: close allows one request per tunnel.
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes());
        out.write(body);
        out.flush();
    }
}
