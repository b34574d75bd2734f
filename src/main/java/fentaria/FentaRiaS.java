/*
 * A Thread subclass that adds nothing, so it runs Thread's own run.
 */
package fentaria;

public class FentaRiaS extends Thread {
}
