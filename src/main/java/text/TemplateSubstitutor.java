package text;

import java.util.Map;

/**
 * Fills a text template (the stream pipeline descriptions): each ${NAME} whose NAME is a key of
 * the map is replaced by that key's value; other text stays as it is.
 */
public class TemplateSubstitutor {

    private final Map<?, ?> values;

    public TemplateSubstitutor(Map<?, ?> values) {
        this.values = values;
    }

    public String replace(String template) {
        if (template == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < template.length()) {
            int start = template.indexOf("${", i);
            if (start < 0) {
                out.append(template, i, template.length());
                break;
            }
            int end = template.indexOf('}', start + 2);
            if (end < 0) {
                out.append(template, i, template.length());
                break;
            }
            out.append(template, i, start);
            String name = template.substring(start + 2, end);
            if (values != null && values.containsKey(name)) {
                out.append(values.get(name));
            } else {
                out.append(template, start, end + 1);
            }
            i = end + 1;
        }
        return out.toString();
    }
}
