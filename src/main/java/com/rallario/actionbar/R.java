package com.rallario.actionbar;

public final class R {
}
