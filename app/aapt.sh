#!/usr/bin/env bash
# Links the app's res/ with the libraries' res (unpacked by aars/unpack.sh) through Debian's aapt:
# writes the resource package the tests load and the R.java of the app and of every library.
# aapt 1 needs small rewrites of the library res first (see BUILD.md).
set -euo pipefail
app=$1 aars=$2 out=$3
libs="$out/lib-res"
rm -rf "$libs" "$out/r-gen" && mkdir -p "$libs/_ids/values" "$out/r-gen"
sources=() packages=()
for dir in "$aars"/*/; do
    name=$(basename "$dir")
    if [ -d "$dir/res" ]; then
        cp -r "$dir/res" "$libs/$name"
        find "$libs/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
            -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' {} +
        sources+=(-S "$libs/$name")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
# Library layouts name ids before their defining view; declaring every one first satisfies aapt 1.
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$libs" | sort -u | sed -E 's/@\+id\/(.*)/    <item type="id" name="\1"\/>/'
    echo '</resources>'
} > "$libs/_ids/values/ids.xml"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$app/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$app/res" -S "$libs/_ids" "${sources[@]}" \
    --extra-packages "$extra" \
    -J "$out/r-gen" -F "$out/resources.ap_"
