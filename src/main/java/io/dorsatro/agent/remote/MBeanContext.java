/*
 * Gathers a fresh snapshot of the JVM's runtime, memory, thread and operating system MXBeans into
 * four named maps, and serves it as JSON to GET requests at /mbean-metrics/. collectMetrics is
 * static and reads the beans anew on every call. That lets both the HTTP handler and the smart
 * trigger evaluator call it with no instance and no shared state.
 */
package io.dorsatro.agent.remote;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;
import java.lang.management.OperatingSystemMXBean;
import java.lang.management.RuntimeMXBean;
import java.lang.management.ThreadMXBean;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

/** GET: the platform MXBeans' metrics as JSON. */
public class MBeanContext implements RemoteContext {

    private final ObjectMapper mapper;

    @Inject
    MBeanContext(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String path() {
        return "/mbean-metrics/";
    }

    /**
     * The platform MXBeans' metrics, grouped as "runtime", "memory", "thread" and "os". The API
     * answers them and the smart triggers evaluate their conditions over them.
     */
    public static Map<String, Map<String, Object>> collectMetrics() {
        // LinkedHashMap at both levels keeps insertion order, so the JSON lists the groups and
        // their keys in the order they are put here.
        Map<String, Map<String, Object>> metrics = new LinkedHashMap<>();

        RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
        Map<String, Object> runtimeMetrics = new LinkedHashMap<>();
        runtimeMetrics.put("name", runtime.getName());
        runtimeMetrics.put("vmName", runtime.getVmName());
        runtimeMetrics.put("vmVendor", runtime.getVmVendor());
        runtimeMetrics.put("vmVersion", runtime.getVmVersion());
        runtimeMetrics.put("specVersion", runtime.getSpecVersion());
        runtimeMetrics.put("startTime", runtime.getStartTime());
        runtimeMetrics.put("uptime", runtime.getUptime());
        runtimeMetrics.put("pid", runtime.getPid());
        metrics.put("runtime", runtimeMetrics);

        MemoryMXBean memory = ManagementFactory.getMemoryMXBean();
        Map<String, Object> memoryMetrics = new LinkedHashMap<>();
        // putUsage flattens each MemoryUsage into four keys under the prefix, such as heapInit,
        // heapUsed, heapCommitted and heapMax; a max of -1 means the pool has no defined limit.
        putUsage(memoryMetrics, "heap", memory.getHeapMemoryUsage());
        putUsage(memoryMetrics, "nonHeap", memory.getNonHeapMemoryUsage());
        // The int counts here and in the thread and os groups are widened so that every count is
        // boxed as a Long, like the long-valued metrics beside them.
        memoryMetrics.put(
                "objectPendingFinalizationCount",
                (long) memory.getObjectPendingFinalizationCount());
        metrics.put("memory", memoryMetrics);

        ThreadMXBean threads = ManagementFactory.getThreadMXBean();
        Map<String, Object> threadMetrics = new LinkedHashMap<>();
        threadMetrics.put("threadCount", (long) threads.getThreadCount());
        threadMetrics.put("daemonThreadCount", (long) threads.getDaemonThreadCount());
        threadMetrics.put("peakThreadCount", (long) threads.getPeakThreadCount());
        threadMetrics.put("totalStartedThreadCount", threads.getTotalStartedThreadCount());
        metrics.put("thread", threadMetrics);

        OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
        Map<String, Object> osMetrics = new LinkedHashMap<>();
        osMetrics.put("name", os.getName());
        osMetrics.put("arch", os.getArch());
        osMetrics.put("version", os.getVersion());
        osMetrics.put("availableProcessors", (long) os.getAvailableProcessors());
        // A negative value means the platform cannot report a load average.
        osMetrics.put("systemLoadAverage", os.getSystemLoadAverage());
        // The five CPU and memory-size metrics exist only on the com.sun.management subtype; on a
        // JVM whose bean is not that subtype, the os group simply lacks these keys.
        if (os instanceof com.sun.management.OperatingSystemMXBean sun) {
            osMetrics.put("processCpuLoad", sun.getProcessCpuLoad());
            osMetrics.put("systemCpuLoad", sun.getCpuLoad());
            osMetrics.put("processCpuTime", sun.getProcessCpuTime());
            osMetrics.put("totalMemorySize", sun.getTotalMemorySize());
            osMetrics.put("freeMemorySize", sun.getFreeMemorySize());
        }
        metrics.put("os", osMetrics);
        return metrics;
    }

    private static void putUsage(Map<String, Object> metrics, String prefix, MemoryUsage usage) {
        metrics.put(prefix + "Init", usage.getInit());
        metrics.put(prefix + "Used", usage.getUsed());
        metrics.put(prefix + "Committed", usage.getCommitted());
        metrics.put(prefix + "Max", usage.getMax());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // The metrics are collected and sent only when refuseOtherPathOrMethod returns false;
        // otherwise nothing more is written here.
        if (!Exchanges.refuseOtherPathOrMethod(exchange, "GET")) {
            Exchanges.sendJson(exchange, mapper, 200, collectMetrics());
        }
    }
}
