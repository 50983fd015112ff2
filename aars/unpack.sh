#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to $1/aar-files: its classes (and libs/*.jar) into
# $1/classes, its res/, manifest and R.txt into $1/aars/<name>, for app/aapt.sh to link.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aars"
for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aars/$name"
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
    done
done
rm -rf "$target/classes/META-INF"
