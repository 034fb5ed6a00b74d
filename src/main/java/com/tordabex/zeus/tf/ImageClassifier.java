/*
 * Runs a TensorFlow Lite image classification model on Bitmaps and returns the single best label.
 * init must come first: it memory-maps the model from assets, builds the Interpreter, reads one
 * label per line and sizes the pixel, input and output buffers from the model width, height and
 * label count. classifyFrame then packs a bitmap into float input, runs the model, passes the
 * scores through applyFilter and takes the top entry with getTopLabel. close releases the
 * interpreter, after which classifyFrame returns null.
 */
package com.tordabex.zeus.tf;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;

import com.tordabex.titan.events.TFLabel;

import org.tensorflow.lite.Interpreter;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * @Description: 图像分类器
 */
public class ImageClassifier {
  public static final String TAG = "ImageClassifier";

  /**
   * With a factor of 1.0 the filter update replaces each stored score with the new raw score: old
   * 0.2 and new 0.8 give 0.2 + 1.0 * 0.6 = 0.8, so nothing carries over between frames.
   */
  public static final float FILTER_FACTOR = 1.0F;

  public static final int FILTER_STAGES = 1;

  public static final int DIM_BATCH_SIZE = 1;

  /**
   * 像素通道数
   */
  public static final int DIM_PIXEL_SIZE = 3;

  /**
   * 预测结果数量
   */
  public static final int RESULTS_TO_SHOW = 1;

  /**
   * 像素均值
   */
  public static final int IMAGE_MEAN = 0;

  /**
   * 像素标准差
   */
  public static final float IMAGE_STD = 255;

  /**
   * 加载模型输入大小
   */
  public int modelWidth;

  /**
   * 加载模型输入大小
   */
  public int modelHeight;

  /**
   * 模型预加载标签集
   */
  public List<String> labelList;

  /**
   * tflite模型解析器
   */
  public Interpreter tflite;

  /**
   * 输入图像像素RGB结果
   */
  public int[] intValues;

  /**
   * 输入图像数据
   */
  public ByteBuffer imgData = null;

  /**
   * 输出标签集结果
   */
  public float[][] labelProbArray = null;

  /**
   * 输出滤波结果
   */
  public float[][] filterLabelProbArray = null;
  /**
   * Because the comparator compares o2 to o1, poll returns the highest score first; the initial
   * capacity is only a sizing hint and the queue grows as needed.
   */
  public PriorityQueue<Map.Entry<String, Float>> sortedLabels =
    new PriorityQueue<>(
      RESULTS_TO_SHOW,
      (Comparator<Map.Entry<String, Float>>) (o1, o2) -> (o2.getValue()).compareTo(o1.getValue()));

  /**
   * 预测结果滤波
   */
  private void applyFilter() {
    // Each score is updated as filtered += factor * (raw - filtered), then copied back into the
    // raw array; both rows need at least labelList.size() entries, which init provides.
    int labelsSize = labelList.size();
    for (int j = 0; j < FILTER_STAGES; ++j) {
      for (int i = 0; i < labelsSize; ++i) {
        /**
         * 滤波矫正算法
         */
        filterLabelProbArray[0][i] +=
          FILTER_FACTOR * (labelProbArray[0][i] - filterLabelProbArray[0][i]);
        // The smoothed value is written back so that getTopLabel ranks the filtered scores.
        labelProbArray[0][i] = filterLabelProbArray[0][i];
      }
    }
  }

  /**
   * Writes Image data into a {@code ByteBuffer}.
   */
  private void convertBitmapToByteBuffer(Bitmap bitmap) {
    // With no buffers allocated there is nothing to fill, so the method returns and leaves imgData
    // unchanged.
    if (imgData == null) {
      return;
    }
    // Resets the position to 0 so each frame writes from the start of the buffer.
    imgData.rewind();
    imgData.clear();
    // intValues holds modelWidth*modelHeight ints, so the bitmap must already be scaled to the
    // model's input size; a larger bitmap makes getPixels throw.
    bitmap.getPixels(intValues, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    // Convert the image to floating point.
    int pixel = 0;
    // Each pixel adds three 4-byte floats, 12 bytes, so a 224x224 model fills exactly the 602,112
    // bytes init allocates.
    for (int i = 0; i < modelWidth; ++i) {
      for (int j = 0; j < modelHeight; ++j) {
        final int val = intValues[pixel++];
        // Channels are written low byte first, then bits 8-15, then 16-23; dividing by 255 maps
        // 0-255 to 0.0-1.0, e.g. 128 becomes about 0.502.
        imgData.putFloat(((((val & 0xFF)) - IMAGE_MEAN) / IMAGE_STD));
        imgData.putFloat(((((val >> 8) & 0xFF) - IMAGE_MEAN) / IMAGE_STD));
        imgData.putFloat(((((val >> 16) & 0xFF) - IMAGE_MEAN) / IMAGE_STD));
      }
    }
  }

  /**
   * Reads label list from Assets.
   */
  private List<String> loadLabelList(Context context, String labelFilename) {
    try {
      InputStream labelsInput = context.getAssets().open(labelFilename);
      labelList = new ArrayList<>();
      BufferedReader br = new BufferedReader(new InputStreamReader(labelsInput));
      String line;
      while ((line = br.readLine()) != null) {
        labelList.add(line);
      }
      br.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return labelList;
  }

  /**
   * Memory-map the model file in Assets.
   */
  private MappedByteBuffer loadModelFile(Context context, String modelFilename) {
    MappedByteBuffer mappedByteBuffer = null;
    try {
      AssetFileDescriptor fileDescriptor = context.getAssets().openFd(modelFilename);
      FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor());
      FileChannel fileChannel = inputStream.getChannel();
      long startOffset = fileDescriptor.getStartOffset();
      long declaredLength = fileDescriptor.getDeclaredLength();
      // Maps only the asset's own byte range, since assets can sit at an offset inside the
      // package; closing the channel afterward does not invalidate the mapping.
      mappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
      fileChannel.close();
      fileDescriptor.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return mappedByteBuffer;
  }

  /**
   * Returns the label with the highest probability.
   */
  private TFLabel getTopLabel() {
    // Cleared so entries from the previous frame do not compete.
    sortedLabels.clear();
    int labelsSize = labelList.size();
    for (int i = 0; i < labelsSize; ++i) {
      sortedLabels.add(
        new AbstractMap.SimpleEntry<>(labelList.get(i), labelProbArray[0][i]));
      if (sortedLabels.size() > labelsSize) {
        sortedLabels.poll();
      }
    }

    TFLabel tfLabel = new TFLabel();
    // With no labels poll returns null, and the TFLabel keeps a null label and probability 0.
    Map.Entry<String, Float> label = sortedLabels.poll();
    if (label != null) {
      tfLabel.setLabel(label.getKey());
      tfLabel.setProbability(label.getValue());
    }
    return tfLabel;
  }

  /**
   * Classifies a frame.
   */
  public synchronized TFLabel classifyFrame(Bitmap bitmap) {
    // Synchronized because imgData, labelProbArray and sortedLabels are shared across calls;
    // returns null when init failed, after close, or for an empty bitmap.
    if (tflite == null
      || bitmap.getWidth() <= 0
      || bitmap.getHeight() <= 0)
      return null;
    convertBitmapToByteBuffer(bitmap);
    // Fills row 0 of labelProbArray with one score per label, index-aligned with labelList.
    tflite.run(imgData, labelProbArray);

    /**
     * 先滤波后进行输出
     */
    applyFilter();
    return getTopLabel();
  }

  public void close() {
    // Setting tflite to null makes later classifyFrame calls return null; close needs a successful
    // init and at most one earlier call, otherwise tflite is null here.
    tflite.close();
    tflite = null;
  }

  /**
   * Initializes an {@code ImageClassifier}.
   *
   * @param context  The context for reading model file.
   * @param model    The filename (in assets directory) of the TensorFlow Lite model.
   * @param label    The filename of label list file
   * @param width    The input width of the loaded model.
   * @param height   The input height of the loaded model.
   */
  public void init(
    Context context,
    String model,
    String label,
    int width,
    int height) {
    modelWidth = width;
    modelHeight = height;

    MappedByteBuffer buffer = loadModelFile(context, model);
    // If the model fails to load, tflite stays null and the buffers stay unallocated, so
    // classifyFrame returns null.
    if (buffer == null) {
      return;
    }
    tflite = new Interpreter(buffer);
    labelList = loadLabelList(context, label);

    int numBytesPerChannel = 4;
    intValues = new int[width * height];
    // Direct buffer in native byte order for the Interpreter input, 4 bytes per channel: 224x224x3
    // gives 602,112 bytes.
    imgData = ByteBuffer.allocateDirect
      (numBytesPerChannel * DIM_BATCH_SIZE * width * height * DIM_PIXEL_SIZE);
    imgData.order(ByteOrder.nativeOrder());
    labelProbArray = new float[1][labelList.size()];
    // Starts at zero; with a factor of 1.0 the first frame's filtered scores equal its raw scores.
    filterLabelProbArray = new float[FILTER_STAGES][labelList.size()];
  }
}
