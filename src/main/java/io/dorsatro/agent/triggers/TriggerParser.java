package io.dorsatro.agent.triggers;

import com.google.api.expr.v1alpha1.Decl;

import io.dorsatro.agent.FlightRecorderHelper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.projectnessie.cel.checker.Decls;
import org.projectnessie.cel.tools.Script;
import org.projectnessie.cel.tools.ScriptException;
import org.projectnessie.cel.tools.ScriptHost;

/**
 * Turns trigger definitions into triggers. A definition reads {@code [CONDITION]~TEMPLATE} or
 * {@code [CONDITION;DURATION]~TEMPLATE}: a CEL condition over the metric groups {@code runtime},
 * {@code memory}, {@code thread} and {@code os}, how long it must hold (a whole number with
 * {@code ms}, {@code s}, {@code m} or {@code h}; none means the first time it holds), and the JFR
 * template to record with. Each file of the trigger directory holds one definition per line;
 * blank lines and lines starting with {@code #} are skipped.
 */
public class TriggerParser {

    private static final Logger log = Logger.getLogger(TriggerParser.class.getName());

    private static final Pattern DEFINITION =
            Pattern.compile("\\[(.+?)(?:;\\s*(\\d+)\\s*(ms|s|m|h)\\s*)?\\]~(.+)", Pattern.DOTALL);

    /** The metric groups of MBeanContext.collectMetrics(), each a map(string, dyn). */
    private static final List<Decl> DECLARATIONS =
            Stream.of("runtime", "memory", "thread", "os")
                    .map(g -> Decls.newVar(g, Decls.newMapType(Decls.String, Decls.Dyn)))
                    .collect(Collectors.toList());

    private final FlightRecorderHelper helper;
    private final Optional<Path> triggerPath;

    public TriggerParser(FlightRecorderHelper helper, Optional<Path> triggerPath) {
        this.helper = helper;
        this.triggerPath = triggerPath;
    }

    /**
     * Parses the given definitions, then those of the trigger directory's files, compiling each
     * condition with the script host. Rejected definitions are logged and left out.
     */
    public List<SmartTrigger> parse(List<String> definitions, ScriptHost scriptHost) {
        List<String> all = new ArrayList<>(definitions);
        triggerPath.ifPresent(dir -> all.addAll(readDirectory(dir)));
        List<SmartTrigger> triggers = new ArrayList<>();
        for (String definition : all) {
            if (!definition.isBlank()) {
                parseOne(definition.strip(), scriptHost).ifPresent(triggers::add);
            }
        }
        return triggers;
    }

    private Optional<SmartTrigger> parseOne(String definition, ScriptHost scriptHost) {
        Matcher m = DEFINITION.matcher(definition);
        if (!m.matches()) {
            return reject(
                    definition,
                    "expected [CONDITION]~TEMPLATE or [CONDITION;DURATION]~TEMPLATE");
        }
        String template = m.group(4).strip();
        if (helper.getTemplate(template).isEmpty()) {
            return reject(definition, "no template named " + template);
        }
        long durationMs = 0;
        if (m.group(2) != null) {
            long unitMs =
                    switch (m.group(3)) {
                        case "h" -> 3_600_000;
                        case "m" -> 60_000;
                        case "s" -> 1_000;
                        default -> 1;
                    };
            durationMs = Long.parseLong(m.group(2)) * unitMs;
        }
        Script condition;
        try {
            String expression = m.group(1).strip();
            condition = scriptHost.buildScript(expression).withDeclarations(DECLARATIONS).build();
        } catch (ScriptException e) {
            return reject(definition, "its condition does not compile: " + e.getMessage());
        }
        return Optional.of(new SmartTrigger(definition, condition, durationMs, template));
    }

    private static Optional<SmartTrigger> reject(String definition, String why) {
        log.warning("Dorsatro agent: smart trigger " + definition + " rejected, " + why);
        return Optional.empty();
    }

    private static List<String> readDirectory(Path dir) {
        List<String> definitions = new ArrayList<>();
        try (Stream<Path> files = Files.list(dir)) {
            List<Path> regular =
                    files.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
            for (Path file : regular) {
                for (String line : Files.readAllLines(file)) {
                    if (!line.isBlank() && !line.strip().startsWith("#")) {
                        definitions.add(line);
                    }
                }
            }
        } catch (IOException e) {
            log.warning("Dorsatro agent: cannot read smart trigger files in " + dir + ": " + e);
        }
        return definitions;
    }
}
