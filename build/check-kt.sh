#!/usr/bin/env bash
# Quick Kotlin compile check (kotlinc from the local Maven repository), the twin of check.sh.
# Usage: bash build/check-kt.sh [FILE.kt...]   (default: every .kt file; Java sources are read for resolution)
cd "$(dirname "$0")/.."
M=~/.m2/repository
kcp=$(ls $M/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.10/*.jar $M/org/jetbrains/kotlin/kotlin-stdlib/2.2.10/kotlin-stdlib-2.2.10.jar \
  $M/org/jetbrains/kotlin/kotlin-script-runtime/2.2.10/*.jar $M/org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.10/*.jar \
  $M/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar $M/org/jetbrains/intellij/deps/trove4j/*/*.jar \
  $M/org/jetbrains/annotations/13.0/*.jar | tr '\n' ':')
files=("$@"); [ ${#files[@]} -eq 0 ] && mapfile -t files < <(find src/main/java stubs/java -name '*.kt')
out=$(mktemp -d)
java -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -Xnullability-annotations=@android.annotation:warn \
  -Xjava-source-roots=src/main/java,stubs/java,target/generated-sources/r \
  -cp "$(cat target/classpath.txt):target/aar-classes" -d "$out" "${files[@]}"
rc=$?; rm -rf "$out"; exit $rc
