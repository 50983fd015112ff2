// Replacement for the app's content server (cars-api.example, not to be had): serves the files under
// stubs/content by URL path over HTTPS, with a certificate for cars-api.example from
// content-server.p12, behind a small HTTPS proxy (CONNECT) that tunnels every request to it.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ContentServer {
    private static final String PASSWORD = "contentserver";

    private final Path root;
    private final Path keyStore;
    private final HttpsServer server;
    private final ServerSocket proxy;

    /** Starts serving root on a free port of 127.0.0.1, and the proxy in front of it on another. */
    public ContentServer(Path root, Path keyStore) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        this.keyStore = keyStore.toAbsolutePath().normalize();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::serve);
        server.start();
        proxy = new ServerSocket(0, 50, loopback);
        startThread(this::acceptTunnels);
    }

    /** The content and the key store shipped in stubs/, as the build names them. */
    public static ContentServer startDefault() throws IOException {
        return new ContentServer(
                Paths.get(System.getProperty("content.dir", "../stubs/content")),
                Paths.get(System.getProperty("content.keystore", "../stubs/server/content-server.p12")));
    }

    public int port() {
        return proxy.getLocalPort();
    }

    /**
     * Points the JVM's standard HTTPS proxy setting at this server, and its trust store at the key
     * store that holds the server's certificate.
     */
    public void useAsProxy() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", Integer.toString(port()));
        System.setProperty("javax.net.ssl.trustStore", keyStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public void stop() {
        try {
            proxy.close();
        } catch (IOException ignored) {
            // Already closed.
        }
        server.stop(0);
    }

    private SSLContext sslContext() throws IOException {
        try (InputStream in = Files.newInputStream(keyStore)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, PASSWORD.toCharArray());
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(managers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private void acceptTunnels() {
        while (true) {
            try {
                Socket client = proxy.accept();
                startThread(() -> tunnel(client));
            } catch (IOException closed) {
                return;
            }
        }
    }

    /** Answers a CONNECT for any host with a tunnel to the HTTPS server. */
    private void tunnel(Socket client) {
        try (client; Socket target = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            if (!readHead(in).startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            startThread(() -> {
                try {
                    in.transferTo(target.getOutputStream());
                    target.shutdownOutput();
                } catch (IOException ignored) {
                    // The tunnel closed.
                }
            });
            target.getInputStream().transferTo(out);
        } catch (IOException ignored) {
            // The tunnel closed.
        }
    }

    /** The request line and headers, up to the blank line that ends them. */
    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        int c;
        while (!head.toString().endsWith("\r\n\r\n") && (c = in.read()) != -1) {
            head.append((char) c);
        }
        return head.toString();
    }

    private static void startThread(Runnable work) {
        Thread thread = new Thread(work, "content-server");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        try (exchange) {
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", contentType(file.toString()));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".gif")) return "image/gif";
        return "application/zip";
    }
}
