package com.evnomex.game;

/** Held by GameContext; nothing in the game reads it yet. */
public class AllianceState {
}
