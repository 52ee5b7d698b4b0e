<?php
// Stand-in for the score server: looks the student up by number in students.json, answers JSON or "0".
$s = json_decode(file_get_contents(__DIR__ . '/students.json'), true)[$_GET['number'] ?? ''] ?? null;
echo $s && $s['name'] === ($_GET['name'] ?? '') ? json_encode($s, JSON_UNESCAPED_UNICODE) : '0';
