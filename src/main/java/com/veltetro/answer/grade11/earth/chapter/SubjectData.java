package com.veltetro.answer.grade11.earth.chapter;

/**
 * One page of a chapter: the URL of its image and the label that describes it.
 */
public class SubjectData {

    final String imageUrl;
    final String label;

    public SubjectData(String imageUrl, String label) {
        this.imageUrl = imageUrl;
        this.label = label;
    }
}
