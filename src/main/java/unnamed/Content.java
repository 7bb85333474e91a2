/*
 * Named content that can be told which contents come before and after it.
 */
package unnamed;

import java.util.List;

public interface Content {
    String getName();

    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
