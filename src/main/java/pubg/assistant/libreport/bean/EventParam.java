package pubg.assistant.libreport.bean;

/**
 * One event parameter of a report: a key and its value.
 */
public class EventParam {
    public String key;
    public Object value;

    public EventParam(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
