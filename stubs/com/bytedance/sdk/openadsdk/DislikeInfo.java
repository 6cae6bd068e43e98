/* Ad SDK stand-in (no registry serves it): the reasons a user can give for disliking an ad, and the "why this ad" prompt. */
package com.bytedance.sdk.openadsdk;

import java.util.Arrays;
import java.util.List;

public class DislikeInfo {
    private final List<FilterWord> filterWords = Arrays.asList(new FilterWord("不感兴趣"), new FilterWord("重复出现"));
    private final PersonalizationPrompt personalizationPrompt = new PersonalizationPrompt();

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    public PersonalizationPrompt getPersonalizationPrompt() {
        return personalizationPrompt;
    }
}
