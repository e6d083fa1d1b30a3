package me.Dallavan.FishReplacer.Methods;

import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

/**
 * Items picked at random, each with the odds of its weight over the sum of all weights.
 */
public class RandomCollection<E> {

    private final NavigableMap<Double, E> map = new TreeMap<>();
    private final Random random = new Random();
    private double total = 0;

    public void add(double weight, E item){
        // An item of weight 0 would take no room, so it is never returned.
        if(weight > 0){
            total += weight;
            // Keyed by running total: weights 3 then 1 give keys 3 and 4.
            map.put(total, item);
        }
    }

    public E next(){
        // A roll under 3 takes key 3, the first item.
        return map.higherEntry(random.nextDouble() * total).getValue();
    }
}
