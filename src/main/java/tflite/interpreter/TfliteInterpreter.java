package tflite.interpreter;

import java.nio.MappedByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.tensorflow.lite.NativeInterpreterWrapper;
import org.tensorflow.lite.Tensor;

/**
 * Owns one native interpreter. After close() every run throws, and calling close() again does
 * nothing.
 */
public final class TfliteInterpreter implements AutoCloseable {
    /** Options for the interpreter. */
    public static class InterpreterOptions {
        public int numThreads = -1;
        public boolean useNnapi = false;
        public boolean allowFp16 = false;
    }

    /**
     * Creates an interpreter for the given model.
     *
     * @param modelFile the mapped model data.
     */
    @Deprecated
    public TfliteInterpreter(MappedByteBuffer modelFile) {
        nativeWrapper = new NativeInterpreterWrapper(modelFile, null);
    }

    /**
     * Runs the model with a single input and a single output at index 0.
     *
     * @param input the input data.
     * @param output the object that receives the output data.
     */
    public void runInference(Object input, Object output) {
        // Wraps the single input and output so the multi-input call sees input index 0 and output
        // index 0.
        Object[] inputs = new Object[]{input};
        Map<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, output);
        // The field is read once, so the null check and the call use the same reference.
        NativeInterpreterWrapper wrapper = nativeWrapper;
        if (wrapper != null) {
            wrapper.a(inputs, outputs);
        } else {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
    }

    @Override
    public void close() {
        // A null field means the interpreter is already closed, so a second close (or the
        // finalizer) does nothing.
        NativeInterpreterWrapper wrapper = nativeWrapper;
        if (wrapper != null) {
            // Release both tensor arrays, then the native handles.
            int i = 0;
            while (true) {
                Tensor[] tensorArr = wrapper.e;
                if (i >= tensorArr.length) {
                    break;
                }
                if (tensorArr[i] != null) {
                    wrapper.e[i].a();
                    wrapper.e[i] = null;
                }
                i++;
            }
            int i2 = 0;
            while (true) {
                Tensor[] tensorArr2 = wrapper.f;
                if (i2 >= tensorArr2.length) {
                    break;
                }
                if (tensorArr2[i2] != null) {
                    wrapper.f[i2].a();
                    wrapper.f[i2] = null;
                }
                i2++;
            }
            // Native handles are deleted only after every tensor in both arrays has been released
            // and cleared.
            NativeInterpreterWrapper.delete(wrapper.a, wrapper.c_4, wrapper.b);
            wrapper.a = 0L;
            wrapper.c_4 = 0L;
            wrapper.b = 0L;
            wrapper.d = null;
            wrapper.g = false;
            // Clearing this field makes later runInference calls throw IllegalStateException.
            this.nativeWrapper = null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Fallback for an interpreter that was never closed. super.finalize still runs if close
        // throws.
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    public NativeInterpreterWrapper nativeWrapper;
}
