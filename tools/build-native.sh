#!/usr/bin/env bash
# Builds the libpubg stand-in (stubs/native/pubg.c) for the machine it runs on (x86_64 or aarch64)
# into target/native/libpubg.so; put that folder on java.library.path so com.tordabex.pubg.Pubg loads.
# Usage: tools/build-native.sh [project dir, default: this script's parent]
set -euo pipefail
BASE=${1:-$(cd "$(dirname "$0")/.." && pwd)}
JH=${JAVA_HOME:-}
if [ -z "$JH" ] || [ ! -f "$JH/include/jni.h" ]; then
  JH=$(ls -d /usr/lib/jvm/java-17-openjdk-* 2>/dev/null | while read -r d; do [ -f "$d/include/jni.h" ] && echo "$d"; done | head -1)
fi
[ -n "$JH" ] && [ -f "$JH/include/jni.h" ] || { echo "jni.h not found: set JAVA_HOME to a JDK" >&2; exit 1; }
case "$(uname -m)" in x86_64|aarch64) ;; *) echo "unsupported machine: $(uname -m)" >&2; exit 1 ;; esac
mkdir -p "$BASE/target/native"
gcc -shared -fPIC -O2 -Wall -I"$JH/include" -I"$JH/include/linux" \
  -o "$BASE/target/native/libpubg.so" "$BASE/stubs/native/pubg.c" -lpthread
echo "built $BASE/target/native/libpubg.so ($(uname -m))"
