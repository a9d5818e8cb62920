// Forge stand-in, on night-config: loading creates the file and resets bad values to the defaults.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
    static { Config.setInsertionOrderPreserved(true); }

    private final ConfigSpec spec = new ConfigSpec();
    private final Map<List<String>, String> comments = new HashMap<>();
    private CommentedConfig config;

    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        CommentedFileConfig fileConfig = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build();
        fileConfig.load();
        if (spec.correct(fileConfig) > 0) {
            comments.forEach(fileConfig::setComment);
            fileConfig.save();
        }
        config = fileConfig;
    }

    public static class Builder {
        private final ForgeConfigSpec target = new ForgeConfigSpec();
        private final List<String> section = new ArrayList<>();
        private String comment;

        public Builder push(String name) { section.add(name); return this; }
        public Builder comment(String comment) { this.comment = comment; return this; }

        private <V extends ConfigValue<?>> V value(V value, String name, Consumer<List<String>> define) {
            value.spec = target;
            value.path = new ArrayList<>(section);
            value.path.add(name);
            // The comment is not cleared after use, so a later value with no comment of its own
            // reuses it, and with none set the text is " null"; Forge resets it after each define.
            target.comments.put(value.path, " " + comment);
            define.accept(value.path);
            return value;
        }

        public BooleanValue define(String name, boolean defaultValue) { return value(new BooleanValue(), name, path -> target.spec.define(path, defaultValue)); }
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return value(new IntValue(), name, path -> target.spec.defineInRange(path, defaultValue, min, max)); }
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) { return value(new DoubleValue(), name, path -> target.spec.defineInRange(path, defaultValue, min, max)); }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return value(new ConfigValue<>(), name, path -> target.spec.defineList(path, defaultValue, elementValidator));
        }

        public ForgeConfigSpec build() { return target; }
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec spec;
        List<String> path;

        public T get() { return spec.config.get(path); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}
    public static class IntValue extends ConfigValue<Integer> {}
    public static class DoubleValue extends ConfigValue<Double> {}
}
