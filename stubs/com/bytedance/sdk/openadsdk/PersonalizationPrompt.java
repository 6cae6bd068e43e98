/* Ad SDK stand-in (no registry serves it): the "why do I see this ad" entry of the dislike dialog. */
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
