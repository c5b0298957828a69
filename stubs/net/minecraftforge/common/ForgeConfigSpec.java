// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void setConfig(CommentedConfig config) {
        this.config = config;
        boolean corrected = false;
        for (ConfigValue<?> value : values) {
            Object raw = config.get(value.path);
            if (!value.valid(raw)) {
                config.set(value.path, value.correct.apply(raw));
                corrected = true;
            }
        }
        if (corrected && config instanceof FileConfig file) file.save();
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * The text is dropped here; Forge's builder attaches it to the next defined value and
         * writes it into the saved file.
         */
        public Builder comment(String comment) { return this; }

        public ConfigValue<Integer> defineInRange(String name, int defaultValue, int min, int max) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            ConfigValue<Integer> value = new ConfigValue<>(valuePath, defaultValue, raw -> raw instanceof Integer number ? Math.max(min, Math.min(max, number)) : defaultValue);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(values);
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final UnaryOperator<Object> correct;
        private ForgeConfigSpec spec;

        private ConfigValue(List<String> path, T defaultValue, UnaryOperator<Object> correct) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.correct = correct;
        }

        private boolean valid(Object raw) { return raw != null && raw.equals(correct.apply(raw)); }

        @SuppressWarnings("unchecked")
        public T get() {
            Object raw = spec.config == null ? null : spec.config.get(path);
            return valid(raw) ? (T) raw : defaultValue;
        }

        public void set(T value) { spec.config.set(path, value); }
    }
}
