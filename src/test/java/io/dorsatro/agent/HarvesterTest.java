/*
 * Tests the harvester's uploads end to end. start sets the system properties, builds the Dagger
 * graph and starts the web server, registration and harvester, while DorsatroServer writes each
 * upload under the jvmId's directory, which files lists in sorted order. Every server, graph and
 * stream redirect adds a cleanup action, and tearDown runs them in reverse order, then clears all
 * "dorsatro." properties. The tests cover periodic uploads and retention, uploading only while
 * registered, exit upload limits, trigger recordings, concurrent uploads to a slow server and a
 * zero period.
 */
package io.dorsatro.agent;

import static io.dorsatro.agent.RegistrationTest.await;
import static io.dorsatro.agent.RegistrationTest.freePort;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.dorsatro.stubs.DorsatroServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Stream;

import jdk.jfr.Configuration;
import jdk.jfr.FlightRecorder;
import jdk.jfr.Recording;
import jdk.jfr.RecordingState;
import jdk.jfr.consumer.RecordedEvent;
import jdk.jfr.consumer.RecordingFile;

import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The harvester's uploads through the real graph, against the server stand-in on loopback. */
class HarvesterTest {

    @TempDir Path uploads;

    /**
     * Cleanup actions in the order the resources were created; tearDown runs them backwards.
     */
    private final List<Runnable> cleanup = new ArrayList<>();

    @AfterEach
    void tearDown() {
        // Reverse order means, for example, that a graph created after its server deregisters
        // while the server still answers.
        for (int i = cleanup.size() - 1; i >= 0; i--) {
            cleanup.get(i).run();
        }
        // Clears the base settings and every per-test setting start was given, as long as the
        // property name starts with "dorsatro.".
        System.getProperties().stringPropertyNames().stream()
                .filter(name -> name.startsWith("dorsatro."))
                .forEach(System::clearProperty);
    }

    /** Every period a readable JFR file arrives, with maxFiles and autoanalyze as configured. */
    @Test
    void uploadsTheRecordingEveryPeriod() throws Exception {
        // Capturing starts before the server exists, so every line the server prints is counted.
        ByteArrayOutputStream printed = capturePrinted();
        DorsatroServer server = server(0, uploads);
        start(
                server.port(),
                ConfigModule.DORSATRO_AGENT_HARVESTER_PERIOD_MS, "200",
                ConfigModule.DORSATRO_AGENT_HARVESTER_MAX_FILES, "2",
                ConfigModule.DORSATRO_AGENT_HARVESTER_AUTOANALYZE, "false");

        // The server has been sent at least three uploads with maxFiles 2, yet exactly two files
        // remain, so the limit reached the server and older files were removed.
        await(() -> count(printed, "autoanalyze=false, keeping 2)") >= 3);
        List<Path> files = files(uploads);
        assertEquals(2, files.size());
        for (Path file : files) {
            assertTrue(file.getFileName().toString().endsWith(".jfr"), file.toString());
            assertFalse(RecordingFile.readAllEvents(file).isEmpty());
        }
    }

    /** Nothing is uploaded before the registration succeeds, nor once it is lost. */
    @Test
    void uploadsOnlyWhileRegistered() throws Exception {
        // Until the real server appears, every request on this port, registration included,
        // answers 404.
        int port = freePort();
        AtomicInteger refused = new AtomicInteger();
        HttpServer refusing = refusingServer(port, refused);
        Agent.Client client = start(port, ConfigModule.DORSATRO_AGENT_HARVESTER_PERIOD_MS, "100");
        // Five upload periods of 100 ms pass with registration failing, and no upload may be
        // attempted in that time.
        Thread.sleep(500);
        assertEquals(0, refused.get());

        // The real server takes over the same port, so a registration retry succeeds and uploads
        // begin.
        refusing.stop(0);
        DorsatroServer server = server(port, uploads);
        await(() -> files(uploads).size() >= 2);

        // The refusing server comes back on the port, and the registration check must notice that
        // registration is lost.
        server.stop();
        refusing = refusingServer(port, refused);
        await(() -> !client.registration().isRegistered());
        // An upload under way when the loss was noticed may still arrive.
        Thread.sleep(200);
        // After the count is reset, five more periods pass and must bring no upload attempt.
        refused.set(0);
        Thread.sleep(500);
        assertEquals(0, refused.get());
    }

    /** The exit upload keeps only the last exit max age, or only as much as exit max size. */
    @Test
    void exitUploadHonoursTheExitSettings() throws Exception {
        // The first 13 characters of an upload's name are read as epoch milliseconds. With an exit
        // max age of 500 ms, every event must end within the second before the exit upload, which
        // leaves 500 ms of slack.
        Path byAge = exitUpload(uploads.resolve("age"), "500", "0");
        long exitAt = Long.parseLong(byAge.getFileName().toString().substring(0, 13));
        assertEventsEndAfter(byAge, Instant.ofEpochMilli(exitAt - 1000));

        // With no age limit and a 1-byte size limit, the exit upload holds a single chunk.
        Path bySize = exitUpload(uploads.resolve("size"), "0", "1");
        assertEquals(1, chunks(bySize));
    }

    /** A trigger's recording is harvested like the periodic one: each upload holds its max age. */
    @Test
    void triggerRecordingUploadsKeepThePeriodicMaxAge() throws Exception {
        // maxFiles 100 keeps every upload, so ten trigger uploads can accumulate under a 300 ms
        // max age.
        DorsatroServer server = server(0, uploads);
        Agent.Client client =
                start(
                        server.port(),
                        ConfigModule.DORSATRO_AGENT_HARVESTER_PERIOD_MS, "200",
                        ConfigModule.DORSATRO_AGENT_HARVESTER_MAX_FILES, "100",
                        ConfigModule.DORSATRO_AGENT_HARVESTER_MAX_AGE_MS, "300");
        await(client.registration()::isRegistered);
        // The recording is started directly and handed to the harvester, just as a trigger's
        // recording would be.
        Recording triggered =
                new FlightRecorderHelper().startRecording("default", "trigger", 0, 0, 0).get();
        cleanup.add(triggered::close);
        client.harvester().handleNewRecording(triggered);

        // Matches trigger uploads by the "-trigger_" in their names, sorted by files(), so get(9)
        // is the tenth upload. By then the recording has run far longer than 300 ms, so the max
        // age must have cut older events.
        Supplier<List<Path>> uploaded =
                () -> files(uploads).stream().filter(f -> f.toString().contains("-trigger_"))
                        .toList();
        await(() -> uploaded.get().size() >= 10);
        Path last = uploaded.get().get(9);
        long uploadedAt = Long.parseLong(last.getFileName().toString().substring(0, 13));
        assertEventsEndAfter(last, Instant.ofEpochMilli(uploadedAt - 1000));
    }

    private static void assertEventsEndAfter(Path file, Instant oldest) throws IOException {
        for (RecordedEvent event : RecordingFile.readAllEvents(file)) {
            // JFR dates this one event from before the chunk it is written in.
            if (!event.getEventType().getName().equals("jdk.ActiveRecording")) {
                assertTrue(event.getEndTime().isAfter(oldest), event.toString());
            }
        }
    }

    /** Uploads under way at once each get a connection, however long the server takes. */
    @Test
    void concurrentUploadsToASlowServerAllArrive() throws Exception {
        // Each request is held for 600 ms before the 204 is sent.
        HttpServer slow =
                answeringServer(
                        0,
                        204,
                        exchange -> {
                            try {
                                Thread.sleep(600);
                            } catch (InterruptedException e) {
                                Thread.currentThread().interrupt();
                            }
                        });
        // The executor and client come straight from MainModule's providers, without the graph,
        // and with no authorization.
        ScheduledExecutorService executor = MainModule.provideExecutor(new AtomicInteger());
        cleanup.add(executor::shutdownNow);
        DorsatroClient dorsatro =
                MainModule.provideDorsatroClient(
                        executor,
                        MainModule.provideObjectMapper(),
                        MainModule.provideHttpClient(
                                AuthorizationType.NONE,
                                SSLContext.getDefault(),
                                true,
                                200,
                                5000,
                                0,
                                false),
                        Optional::empty,
                        "instance",
                        "jvm",
                        "app",
                        URI.create("http://127.0.0.1:" + slow.getAddress().getPort() + "/"),
                        "realm");
        // The content does not matter; each upload sends the same file under a different name.
        Path file = Files.writeString(uploads.resolve("a.jfr"), "data");

        List<CompletableFuture<Void>> sent = new ArrayList<>();
        // Starts one upload per worker thread at the same time, and each must then finish within
        // five seconds of its get.
        for (int i = 0; i < MainModule.WORKER_THREADS; i++) {
            sent.add(dorsatro.upload(file, "a" + i + ".jfr", 1, false));
        }
        for (CompletableFuture<Void> upload : sent) {
            upload.get(5, TimeUnit.SECONDS);
        }
    }

    /** A period of zero starts no recording and uploads nothing but the exit upload. */
    @Test
    void nonPositivePeriodUploadsOnlyOnExit() throws Exception {
        DorsatroServer server = server(0, uploads);
        Agent.Client client =
                start(server.port(), ConfigModule.DORSATRO_AGENT_HARVESTER_PERIOD_MS, "0");
        await(client.registration()::isRegistered);
        // The test's own recording keeps JFR running, so the check that no running recording is
        // named dorsatro-agent-harvester is what shows that the harvester started none.
        try (Recording own = new Recording(Configuration.getConfiguration("default"))) {
            own.start();
            Thread.sleep(500);
            assertEquals(List.of(), files(uploads));
            assertFalse(
                    FlightRecorder.getFlightRecorder().getRecordings().stream()
                            .anyMatch(r -> r.getName().equals("dorsatro-agent-harvester")
                                    && r.getState() == RecordingState.RUNNING));

            // An exit upload, requested on demand, is still produced and gives exactly one file.
            client.harvester().exitUpload().get(5, TimeUnit.SECONDS);
            assertEquals(1, files(uploads).size());
        }
    }

    /**
     * Runs a graph with the exit settings (max age, max size) until eight periodic uploads, and
     * returns its exit upload.
     */
    private Path exitUpload(Path dir, String exitMaxAge, String exitMaxSize) throws Exception {
        // Each call uses its own directory, so the two runs in one test do not mix their uploads.
        DorsatroServer server = server(0, dir);
        Agent.Client client =
                start(
                        server.port(),
                        ConfigModule.DORSATRO_AGENT_HARVESTER_PERIOD_MS, "200",
                        ConfigModule.DORSATRO_AGENT_HARVESTER_MAX_FILES, "100",
                        ConfigModule.DORSATRO_AGENT_HARVESTER_MAX_AGE_MS, "60000",
                        ConfigModule.DORSATRO_AGENT_HARVESTER_EXIT_MAX_AGE_MS, exitMaxAge,
                        ConfigModule.DORSATRO_AGENT_HARVESTER_EXIT_MAX_SIZE_B, exitMaxSize);
        // Eight periods of 200 ms give about 1.6 s of history, more than both the 500 ms exit age
        // and the one-second slack checked later.
        await(() -> files(dir).size() >= 8);
        client.harvester().exitUpload().get(5, TimeUnit.SECONDS);
        // Deregistering ends this graph's uploads before the next run starts another graph; the
        // cleanup actions still run at teardown.
        client.registration().deregister().get(5, TimeUnit.SECONDS);
        List<Path> exit =
                files(dir).stream().filter(f -> f.toString().contains("_onexit_")).toList();
        assertEquals(1, exit.size());
        return exit.get(0);
    }

    /** Builds the graph with these settings and starts what Agent.start starts for uploads. */
    private Agent.Client start(int serverPort, String... settings) throws IOException {
        // The callback points at the agent's own web server port, and the 50 ms retry and 100 ms
        // check let registration change state quickly.
        int web = freePort();
        System.setProperty(ConfigModule.DORSATRO_AGENT_BASEURI, "http://127.0.0.1:" + serverPort);
        System.setProperty(ConfigModule.DORSATRO_AGENT_WEBSERVER_HOST, "127.0.0.1");
        System.setProperty(ConfigModule.DORSATRO_AGENT_WEBSERVER_PORT, Integer.toString(web));
        System.setProperty(ConfigModule.DORSATRO_AGENT_CALLBACK, "http://127.0.0.1:" + web);
        System.setProperty(ConfigModule.DORSATRO_AGENT_REGISTRATION_RETRY_MS, "50");
        System.setProperty(ConfigModule.DORSATRO_AGENT_REGISTRATION_CHECK_MS, "100");
        // settings holds name and value pairs. They are set after the defaults, so a test can
        // override any default.
        for (int i = 0; i < settings.length; i += 2) {
            System.setProperty(settings[i], settings[i + 1]);
        }
        Agent.Client client = DaggerAgent_Client.builder().build();
        // The cleanup action is added before anything starts, so a graph that fails while starting
        // is still torn down.
        cleanup.add(
                () -> {
                    client.registration().deregister();
                    client.webServer().stop();
                    client.executor().shutdownNow();
                });
        client.webServer().start();
        client.registration().start();
        client.harvester().start();
        return client;
    }

    private DorsatroServer server(int port, Path dir) throws IOException {
        DorsatroServer server = new DorsatroServer(port, dir);
        server.start();
        cleanup.add(server::stop);
        return server;
    }

    /** A server that answers 404 to everything and counts the uploads it is sent. */
    private HttpServer refusingServer(int port, AtomicInteger uploads) throws IOException {
        return answeringServer(
                port,
                404,
                exchange -> {
                    // Only paths containing "/jvms/" are counted, so registration attempts do not
                    // add to the upload count.
                    if (exchange.getRequestURI().getPath().contains("/jvms/")) {
                        uploads.incrementAndGet();
                    }
                });
    }

    /** A loopback server that answers every request with the status once onRequest has run. */
    private HttpServer answeringServer(int port, int status, Consumer<HttpExchange> onRequest)
            throws IOException {
        HttpServer server =
                HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // A cached pool gives each concurrent request its own thread. Without it, HttpServer runs
        // handlers on its dispatcher thread, and the slow server's 600 ms waits would be served
        // one at a time.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext(
                "/",
                exchange -> {
                    // The request body is read in full before answering, and -1 sends the status
                    // with no response body.
                    exchange.getRequestBody().readAllBytes();
                    onRequest.accept(exchange);
                    exchange.sendResponseHeaders(status, -1);
                    exchange.close();
                });
        server.start();
        cleanup.add(() -> server.stop(0));
        return server;
    }

    /** What is printed from now on (the stand-in prints a line per request), still printed. */
    private ByteArrayOutputStream capturePrinted() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Each byte goes both to the real output and to the buffer. Autoflush is on, and the
        // buffer is locked because server threads print while count reads.
        System.setOut(
                new PrintStream(
                        new OutputStream() {
                            @Override
                            public void write(int b) {
                                out.write(b);
                                synchronized (printed) {
                                    printed.write(b);
                                }
                            }
                        },
                        true));
        cleanup.add(() -> System.setOut(out));
        return printed;
    }

    private static int count(ByteArrayOutputStream printed, String text) {
        String s;
        synchronized (printed) {
            s = printed.toString();
        }
        int n = 0;
        // Searching again from at + 1 counts overlapping matches, so "aa" occurs twice in "aaa".
        for (int at = s.indexOf(text); at >= 0; at = s.indexOf(text, at + 1)) {
            n++;
        }
        return n;
    }

    /** The uploaded files, under the jvmId's directory. */
    private static List<Path> files(Path dir) {
        // A missing directory means nothing has been uploaded yet. Names that start with an epoch
        // timestamp sort oldest first.
        Path jvm = dir.resolve(MainModule.provideJvmId());
        if (!Files.isDirectory(jvm)) {
            return List.of();
        }
        try (Stream<Path> list = Files.list(jvm)) {
            return list.sorted().toList();
        } catch (IOException e) {
            // The IOException is wrapped because files is called inside await conditions and
            // stream filters, which cannot throw checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    /** The number of chunks in a JFR file: each chunk header holds its size at offset 8. */
    private static int chunks(Path file) throws IOException {
        try (RandomAccessFile f = new RandomAccessFile(file.toFile(), "r")) {
            int n = 0;
            // Jumps from chunk to chunk by each header's size. For chunks of 100 and 150 bytes,
            // reading at 8 gives 100, then reading at 108 gives 150, so at reaches 250, the file
            // length, with n = 2.
            for (long at = 0; at < f.length(); n++) {
                f.seek(at + 8);
                at += f.readLong();
            }
            return n;
        }
    }
}
