/*
 * Runnable holding one value of type T, fixed at construction; run is empty, so only a subclass
 * that overrides it does any work.
 */
package com.gardefen.smile.model;

public class DataRunnable <T> implements Runnable{
    private T data;

    public DataRunnable(T data){
        this.data = data;
    }

    public T getData() {
        return data;
    }

    @Override
    public void run() {

    }
}
