package com.evnomex.store;

/** Held by GameContext; nothing in the game reads it yet. */
public class LocalStore {
}
