/*
 * Interface fields are implicitly public, static and final, so this is one shared list of three
 * fixed ID strings.
 */
package assistant.constants;

import java.util.Arrays;
import java.util.List;

public interface  AssistantConfig {

    List<String> assistantIds = Arrays.asList("assistant_10001", "assistant10002", "assistant10003");
}
