/*
 * Carries one classification result, a label string and its probability, with accessors and a
 * toString such as TFLabel{label='x', probability=0.9}; an unset result has a null label and 0.0.
 */
package com.tordabex.titan.events;

/**
 * @Description: TensorFlow标签分类事件
 */
public class TFLabel {
  public String label;
  public float probability;

  public String getLabel() {
    return label;
  }

  public float getProbability() {
    return probability;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setProbability(float probability) {
    this.probability = probability;
  }

  @Override
  public String toString() {
    return "TFLabel{" +
      "label='" + label + '\'' +
      ", probability=" + probability +
      '}';
  }
}
