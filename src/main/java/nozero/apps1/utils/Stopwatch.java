/*
 * Measures wall-clock milliseconds with System.currentTimeMillis, either between start and stop or
 * from start up to now while still running.
 */
package nozero.apps1.utils;

public class Stopwatch {

    private long startTime = 0;
    private long stopTime = 0;
    private boolean running = false;


    public void start() {
        this.startTime = System.currentTimeMillis();
        this.running = true;
    }


    public void stop() {
        this.stopTime = System.currentTimeMillis();
        this.running = false;
    }


    //elaspsed time in milliseconds
    public long getElapsedTime() {
        long elapsed;
        // While running, the elapsed time counts up to the current moment. Before any start, both
        // times are 0, which gives 0.
        if (running) {
            elapsed = (System.currentTimeMillis() - startTime);
        } else {
            elapsed = (stopTime - startTime);
        }
        return elapsed;
    }


    /**
     * Demonstration that starts and immediately stops, so it normally prints 0 or a few
     * milliseconds.
     */
    public static void main(String[] args) {
        Stopwatch timer = new Stopwatch();
        timer.start();
        timer.stop();
        System.out.println("elapsed time in milliseconds: " + timer.getElapsedTime());
    }
}
