/*
 * A stand-in application for trying the Dorsatro agent: it does nothing but keep a JVM alive
 * (allocating a little now and then, so that there is something to see), until it is stopped.
 *
 *   java -javaagent:target/dorsatro-agent-0.1.0-SNAPSHOT.jar -Ddorsatro.agent.baseuri=... stubs/ExampleApp.java
 */
public class ExampleApp {
    public static void main(String[] args) throws InterruptedException {
        System.out.println("Example app running; stop it with Ctrl-C or SIGTERM");
        long sum = 0;
        while (true) {
            sum += new byte[64 * 1024].length;
            Thread.sleep(100);
        }
    }
}
