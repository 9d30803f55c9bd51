package io.dorsatro.agent;

/** One certificate file that the web client trusts: its alias, path and certificate type. */
public class TruststoreConfig {
    private final String alias;
    private final String path;
    private final String type;

    public TruststoreConfig(String alias, String path, String type) {
        this.alias = alias;
        this.path = path;
        this.type = type;
    }

    public String getAlias() {
        return alias;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }
}
